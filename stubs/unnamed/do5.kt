// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its minified name, as
// the notice banner calls it; a is its CircleShape.
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes with rounded corners. */
object do5 {
    /** CircleShape: corners rounded by half the smaller side. */
    @JvmField
    val a = co5(CircleShape)

    /** RoundedCornerShape(size.dp): all four corners rounded by size dp. */
    @JvmStatic
    fun a(size: Float) = co5(RoundedCornerShape(size.dp))
}
