// Stand-in for androidx.compose.ui.graphics.SolidColor under its minified name: the brush an icon's
// path is filled with, made from a packed Color value.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush of one colour. */
class hb6(color: Long) {
    /** The real brush. */
    val brush = SolidColor(Color(color.toULong()))
}
