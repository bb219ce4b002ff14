// Stand-in for androidx.compose.ui.layout.Measurable under its minified name: a layout's child
// before it is measured. It wraps the real measurable.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** A child to measure, around the real measurable. */
class wd3(@JvmField val measurable: Measurable) {
    /** measure(constraints), the constraints packed as Java code holds them. */
    fun x(constraints: Long): dm4 = dm4(measurable.measure(Constraints(constraints)))
}
