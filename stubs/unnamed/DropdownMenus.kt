// The Kotlin side of the drop-down menu stand-in ContentScreen: it calls the real material3
// DropdownMenu with the Java composable's arguments, each one that is marked default replaced by
// the menu's own default.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * DropdownMenu with ContentScreen.render's arguments: [offset] as a packed DpOffset, colours as
 * packed Colors, [content] a composable lambda of the menu's ColumnScope; bit i of [defaults]
 * marks argument i as the menu's default.
 */
@Composable
@NonRestartableComposable
fun ShowDropdownMenu(
    expanded: Boolean, onDismissRequest: nv1, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
    properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float,
    content: Function3<Any?, Any?, Any?, Any?>, defaults: Int,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest.invoke() },
        modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
        offset = if (defaults and 8 != 0) DpOffset(0.dp, 0.dp)
            else DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
        scrollState = if (defaults and 16 != 0 || scrollState == null) rememberScrollState() else scrollState,
        properties = if (defaults and 32 != 0 || properties == null) PopupProperties(focusable = true) else properties,
        shape = if (defaults and 64 != 0 || shape == null) MenuDefaults.shape else shape,
        containerColor = if (defaults and 128 != 0) MenuDefaults.containerColor else Color(containerColor.toULong()),
        tonalElevation = if (defaults and 256 != 0) MenuDefaults.TonalElevation else Dp(tonalElevation),
    ) {
        menuContent(this, content)
    }
}

/** Runs [content] in [scope] with the current composer. */
@Composable
@NonRestartableComposable
private fun menuContent(scope: ColumnScope, content: Function3<Any?, Any?, Any?, Any?>) {
    content.invoke(scope, currentComposer, 0)
}
