// Stand-in for Compose's Modifier.clickable(onClick) (androidx.compose.foundation.ClickableKt) and for
// the modifier materializing step of Layout (ModifierMaterializer) under a made-up name, as the
// reader's banners call them.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Modifier helpers of the reader's banners. */
object ModifierUtils {
    /** modifier.clickable(onClick = onClick), with the default indication. */
    @JvmStatic
    fun withClickHandler(modifier: Modifier, onClick: () -> Any?): UiModifier =
        UiModifier.wrap(UiModifier.unwrap(modifier).clickable { onClick() })

    /** The modifier as Layout sets it on its node: composed elements made for this composition. */
    @JvmStatic
    fun rememberModifier(composer: cx1, modifier: Modifier): UiModifier = ModifierMaterializer.materialize(composer, modifier)
}
