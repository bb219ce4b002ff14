package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay

/** Decay animations of a float (Compose's animateDecay). */
object DecayAnimations {
    /** Decays state by spec from its velocity, handing each frame's value to onFrame; the state at the end. */
    suspend fun run(
        scope: FlingScope,
        from: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        onFrame: (Any?) -> Any?,
    ): AnimationState<Float, AnimationVector1D> {
        state.animateDecay(spec) { onFrame(value) }
        return state
    }
}
