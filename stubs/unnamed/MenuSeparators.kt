// Stand-in for Compose's context menu separator (foundation 1.8, absent from the served 1.7.5) under
// a made-up name: the composable that a context menu draws between groups of items.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Entries a context menu's scope draws besides its items. */
object MenuSeparators {
    /** A one-dp grey line; it takes the menu's colours (ContextMenuColors, internal) and ignores them. */
    @JvmField
    val DIVIDER: @Composable (Any?) -> Unit = { _ ->
        Spacer(Modifier.padding(vertical = 8.dp).fillMaxWidth().height(1.dp).background(Color.LightGray))
    }
}
