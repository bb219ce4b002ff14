// Stand-in for the leading icons of Compose's text context menu items (foundation 1.8, absent from
// the served 1.7.5): a drawable, or a theme attribute's drawable, drawn tinted in the item's colour.
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** Draws [drawable] in a 24 dp box, tinted with [tint] (a Color). */
@Composable
fun ContextMenuIcon(drawable: Drawable, tint: Any?) {
    drawable.setTint((tint as Color).toArgb())
    Spacer(Modifier.size(24.dp).drawBehind(DrawableDrawer(9, drawable)))
}

/** Draws the drawable of the theme attribute [iconAttr] as [ContextMenuIcon] does. */
@Composable
fun ContextMenuAttrIcon(iconAttr: Int, tint: Any?) {
    val context = LocalContext.current
    val attributes = context.obtainStyledAttributes(intArrayOf(iconAttr))
    val drawable = attributes.getDrawable(0)
    attributes.recycle()
    if (drawable != null) {
        ContextMenuIcon(drawable.mutate(), tint)
    }
}
