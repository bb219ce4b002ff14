package unnamed

import androidx.compose.animation.core.Animatable

/** Where a sliding panel rests. */
enum class PanelTarget { Hidden, Default }

/** A sliding panel's position: [offset] runs from 0 (hidden) to 1 (shown) as it moves. */
class SlidingPanelState(initial: PanelTarget = PanelTarget.Hidden) {
    @JvmField val offset = Animatable(if (initial == PanelTarget.Hidden) 0f else 1f)

    /** Animates the panel to [target]. */
    suspend fun moveTo(target: PanelTarget) {
        offset.animateTo(if (target == PanelTarget.Hidden) 0f else 1f)
    }

    /** Animates the panel out of sight. */
    suspend fun hide() = moveTo(PanelTarget.Hidden)
}
