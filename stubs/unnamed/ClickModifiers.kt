// Stand-in for Compose's Modifier.clickable with an interaction source (androidx.compose.foundation
// .ClickableKt) under a made-up name, called with Kotlin's default-argument mask; the call passes
// no role, which always takes its default.
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Click modifiers. */
object ClickModifiers {
    /**
     * modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick). Bits 4 and
     * 8 of mask mark enabled and onClickLabel as not given, so they take true and null.
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Any?,
        mask: Int,
    ): UiModifier = UiModifier.wrap(
        UiModifier.unwrap(modifier).clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = if (mask and 4 != 0) true else enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            onClick = { onClick() },
        ),
    )
}
