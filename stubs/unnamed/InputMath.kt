// Stand-in for positionChange/positionChangeIgnoreConsumed (androidx.compose.ui.input.pointer) under a made-up name.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/** Pointer arithmetic. */
object InputMath {
    /** How far [change] moved; with [outermostRequiresUnconsumed] a consumed change moved nowhere. */
    fun deltaOf(change: PointerInputChange, outermostRequiresUnconsumed: Boolean): Offset =
        if (outermostRequiresUnconsumed) change.positionChange() else change.positionChangeIgnoreConsumed()
}
