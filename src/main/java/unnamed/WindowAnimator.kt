package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Whether a window is pressed, which shrinks it a little. */
class ScaleState(@JvmField var value: Boolean)

/** The scale animations of windows. */
object Anim {
    /** The scale of a window that is [pressed] or not. */
    @JvmStatic
    fun scaleFor(pressed: Boolean): Float = if (pressed) 0.96f else 1f
}

/** Animates a window; the scales it should take are emitted into [scaleFlow]. */
class WindowAnimator {
    @JvmField val scaleFlow = MutableSharedFlow<Float>(replay = 1)
}
