// Stand-ins for material3's internal AlertDialog pieces under the made-up names of IcingMddFactory's
// Panel (material3's AlertDialog): the dialog tokens' keys (StyleKeys), their values from the served
// AlertDialogDefaults, and AlertDialogImpl (PanelImpl) handed on to the served AlertDialog.
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

/** Keys of the dialog's default shape and colours. */
enum class StyleKeys { shape, containerColor, iconColor, titleColor, textColor }

/** The served default dialog shape. */
@Composable
fun dialogShape(): StyleResolver = ServedShape(AlertDialogDefaults.shape)

/** The served default dialog colour of [key], packed. */
@Composable
fun dialogColor(key: StyleKeys): Long = when (key) {
    StyleKeys.containerColor -> AlertDialogDefaults.containerColor
    StyleKeys.iconColor -> AlertDialogDefaults.iconContentColor
    StyleKeys.titleColor -> AlertDialogDefaults.titleContentColor
    else -> AlertDialogDefaults.textContentColor
}.value.toLong()

/** The served AlertDialog with every slot, colour and property that Panel resolves. */
@Composable
fun PanelDialog(
    onDismiss: () -> Any?, confirm: @Composable () -> Unit, modifier: Modifier, dismiss: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?, shape: Shape,
    container: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: DialogProperties,
) {
    AlertDialog(
        { onDismiss() }, confirm, modifier, dismiss, icon, title, text, shape, Color(container.toULong()),
        Color(iconColor.toULong()), Color(titleColor.toULong()), Color(textColor.toULong()),
        AlertDialogDefaults.TonalElevation, properties,
    )
}

/** A served shape as a StyleResolver. */
class ServedShape(val shape: Shape) : StyleResolver {
    override fun createOutline(size: Long, layoutDirection: Consumer2, density: DensityScale) = object : PainterHolder() {
        override val outline = shape.createOutline(
            Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
            if (layoutDirection == Consumer2.Rtl) LayoutDirection.Rtl else LayoutDirection.Ltr, density.density,
        )
        override fun bounds() = outline.bounds.let { CharPosition(it.left, it.top, it.right, it.bottom) }
    }
}
