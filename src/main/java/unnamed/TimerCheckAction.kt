/*
 * Requests an automatic sync after a delay, and splits a fling between nested-scroll parents and
 * the scroller itself.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.delay

/** Delayed automatic sync request and fling velocity accounting. */
class TimerCheckAction(
    private val delayMillis: Long,
    private val owner: LibraryViewModel,
    private val deadline: Long,
) {

    suspend fun waitAndRequestSync() {
        delay(delayMillis)
        // If syncGeneration has changed during the delay, the request is dropped.
        if (owner.syncGeneration == deadline) {
            owner.startSync(false, SyncTrigger.AUTOMATIC)
        }
    }

    suspend fun measure(scroll: ScrollConfig, input: Velocity): Velocity {
        val preConsumed = scroll.dispatcher.dispatchPreFling(input)
        val available = input - preConsumed
        val left = scroll.fling(available)
        val postConsumed = scroll.dispatcher.dispatchPostFling(available - left, left)
        // Returns the consumed velocity. For example, input 100 and pre 20 leave 80 available; the
        // fling leaves 30, post consumes 10, and the result is 100 − 20 = 80.
        return input - (left - postConsumed)
    }

}
