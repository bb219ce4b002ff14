// Stand-in for androidx.compose.ui.layout.OnPlacedModifierKt under its minified name: c is
// Modifier.onPlaced.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced

/** The placed-layout modifier. */
object wj9 {
    /** Calls [onPlaced] with the layout's LayoutCoordinates after it is placed. */
    @JvmStatic
    fun c(modifier: xk3, onPlaced: pv1): UiModifier =
        UiModifier.wrap(UiModifier.unwrap(modifier as Modifier).onPlaced { onPlaced.invoke(it) })
}
