// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder under its minified name: a
// vector icon built from filled paths in a viewport. Tint and the $default masks keep their
// defaults.
package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** The builder of one icon; sizes in dp, the viewport in its own units. */
class w92(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror
    )

    /** The icon. */
    fun c(): x92 = x92(builder.build())

    companion object {
        /** Adds a path of nodes filled with fill; fill type 1 is even-odd, any other non-zero. */
        @JvmStatic
        fun b(icon: w92, nodes: List<PathNode>, fillType: Int, fill: hb6, @Suppress("UNUSED_PARAMETER") mask: Int) {
            val type = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero
            icon.builder.addPath(nodes, type, "", fill.brush)
        }
    }
}
