// Stands in for Compose foundation's internal ScrollingLogic under a made-up name.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/**
 * Scrolling of a scrollable node along [orientation]: [state] scrolls by [flingBehavior], and
 * nested scrolling is reported to [dispatcher].
 */
class ScrollConfig(
    val orientation: Orientation,
    val dispatcher: NestedScrollDispatcher,
    private val state: ScrollableState,
    private val flingBehavior: FlingBehavior,
) {
    /** Flings [state] with the [available] velocity; returns the velocity left unconsumed. */
    suspend fun fling(available: Velocity): Velocity {
        var left = available
        state.scroll {
            val horizontal = orientation == Orientation.Horizontal
            val rest = with(flingBehavior) { performFling(if (horizontal) available.x else available.y) }
            left = if (horizontal) Velocity(rest, 0f) else Velocity(0f, rest)
        }
        return left
    }

    /** [fling] for a velocity packed as [Velocity] packs it (x high, y low 32 bits); returns the packed rest. */
    suspend fun scrollBy(available: Long): Long {
        val rest = fling(Velocity(Float.fromBits((available ushr 32).toInt()), Float.fromBits(available.toInt())))
        return (rest.x.toRawBits().toLong() shl 32) or (rest.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
