// Stand-in for androidx.compose.ui.unit.Velocity under made-up names: PackedVector is it, velocityOf its constructor.
package unnamed

import androidx.compose.ui.unit.Velocity

typealias PackedVector = Velocity

/** The velocity of ([x], [y]) px/s. */
fun velocityOf(x: Float, y: Float): PackedVector = Velocity(x, y)
