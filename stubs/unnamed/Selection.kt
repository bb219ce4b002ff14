// Stand-in for androidx.compose.foundation.selection.selectable (SelectableKt) under a made-up
// name: the modifier that makes a row one choice of a group, selected or not, taking clicks. The
// Kotlin function takes value classes, so Java source cannot spell its JVM name; this object hands
// on to it.
package unnamed

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Selectable modifiers. */
object Selection {
    /**
     * modifier made selectable; role, a Role or null, says what the row is to accessibility
     * services. The mask changes nothing.
     */
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, role: Any?, onClick: Function0<*>, mask: Int): UiModifier =
        UiModifier.wrap(
            UiModifier.unwrap(modifier).selectable(selected = selected, role = role as Role?, onClick = { onClick.invoke() })
        )
}
