// Stand-in for the swipe thresholds of the pointer-input library's gesture detection under a made-up name, in pixels of the scope's density and its ViewConfiguration's touch slop.
package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.PointerInputScope as ComposePointerInputScope

/** How far (px) and fast (px/s) a horizontal drag must go to count as a swipe. */
class SwipeThresholds(
    @JvmField val minDistance: Float,
    @JvmField val minFlingVelocity: Float,
    @JvmField val minFlingDistance: Float,
    @JvmField val horizontalDominance: Float,
) {
    companion object {
        /** 72dp of drag, or a fling of 600dp/s over the touch slop, at least 1.5 times as wide as high. */
        fun of(scope: ComposePointerInputScope): SwipeThresholds = with(scope) {
            SwipeThresholds(72.dp.toPx(), 600.dp.toPx(), viewConfiguration.touchSlop, 1.5f)
        }
    }
}
