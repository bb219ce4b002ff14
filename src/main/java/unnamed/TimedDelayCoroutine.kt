/*
 * Returns a coroutine that starts the timer's runner from 0 to durationMillis, or from
 * durationMillis to 0 when reverseDirection is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun timedDelayCoroutine(
    reverseDirection: Boolean,
    timer: Timer,
    durationMillis: Long,
): suspend CoroutineScope.() -> Unit = {
    if (!reverseDirection) {
        timer.runner.start(0L, durationMillis)
    } else {
        timer.runner.start(durationMillis, 0L)
    }
}
