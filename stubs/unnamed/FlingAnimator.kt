package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Runs a fling's decay animation in a fling scope, handing each frame's value to onFrame. */
interface FlingAnimator {
    suspend fun animateValue(visibility: FlingScope, from: Float, to: Float, alpha: (Any?) -> Any?): AnimationState<Float, AnimationVector1D>
}
