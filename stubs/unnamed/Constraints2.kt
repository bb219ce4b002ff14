// Stands in for the getters of androidx.compose.ui.unit.Constraints (a value class whose packed
// long Java code holds) under a made-up name; each hands on to the real Constraints.
package unnamed

import androidx.compose.ui.unit.Constraints

/** The four bounds of packed Constraints, read through the real value class. */
object Constraints2 {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

