package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Float animation states (Compose's AnimationState). */
object AnimationStates {
    /** A state at value moving at velocity; mask is the $default mask of the Kotlin call. */
    fun create(value: Float, velocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(value, velocity)
}
