package unnamed

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** The emphasis of a resolved font, as Compose's font weight and style. */
enum class FontEmphasis(val weight: FontWeight, val style: FontStyle) {
    REGULAR(FontWeight.Normal, FontStyle.Normal),
    ITALIC(FontWeight.Normal, FontStyle.Italic),
    BOLD(FontWeight.Bold, FontStyle.Normal),
}
