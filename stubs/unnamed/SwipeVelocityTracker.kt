// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker under a made-up name: its lease (a BlobStoreLease) adds positions to the two axis trackers.
package unnamed

import androidx.compose.ui.unit.Velocity

/** Tracks a pointer's positions to tell its velocity; [size] is the caller's sample window, which the served trackers set themselves. */
class SwipeVelocityTracker(@Suppress("UNUSED_PARAMETER") size: Int) {
    private val x = HorizontalTracker()
    private val y = VerticalTracker()

    /** Where positions are added: setRange(timeMillis, packed position). */
    val lease: BlobStoreLease = BlobStoreLease(x, 0L, y)

    /** The velocity in px/s, capped at [maximumVelocity]. */
    fun calculateVelocity(maximumVelocity: Velocity): Velocity =
        Velocity(x.calculateVelocity(maximumVelocity.x), y.calculateVelocity(maximumVelocity.y))
}
