// Stands in for the boxing of androidx.compose.ui.unit.IntOffset under a made-up name: Java code
// computes offsets packed into a long (x in the high, y in the low 32 bits) and hands them to
// Compose, which takes them boxed.
package unnamed

import androidx.compose.ui.unit.IntOffset

/** Boxed integer offsets. */
object PackedPoint {
    /** The IntOffset packed in [packed]. */
    @JvmStatic
    fun box(packed: Long): Any = IntOffset((packed ushr 32).toInt(), packed.toInt())
}
