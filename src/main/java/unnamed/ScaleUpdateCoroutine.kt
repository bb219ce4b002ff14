/*
 * Returns a coroutine that emits Anim.scaleFor of the current scale state to the animator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun scaleUpdateCoroutine(
    animator: WindowAnimator,
    scaleState: ScaleState,
): suspend CoroutineScope.() -> Unit = {
    val scale = Anim.scaleFor(scaleState.value)
    animator.scaleFlow.emit(scale)
}
