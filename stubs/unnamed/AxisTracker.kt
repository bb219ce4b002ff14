// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker1D under made-up names: AxisTracker, with HorizontalTracker and VerticalTracker for the x and y axes.
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** Tracks a pointer's position along one axis to tell its velocity there. */
open class AxisTracker {
    private val tracker = VelocityTracker1D(isDataDifferential = false)

    /** Adds the position [value] at [timeMillis]. */
    fun addPoint(value: Float, timeMillis: Long) {
        tracker.addDataPoint(timeMillis, value)
    }

    /** The velocity in px/s, capped at [maximumVelocity]. */
    fun calculateVelocity(maximumVelocity: Float): Float = tracker.calculateVelocity(maximumVelocity)
}

/** The tracker of the x axis. */
class HorizontalTracker : AxisTracker()

/** The tracker of the y axis. */
class VerticalTracker : AxisTracker()
