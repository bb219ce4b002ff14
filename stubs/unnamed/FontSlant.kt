// Stand-in for androidx.compose.ui.text.font.FontStyle under a made-up name, as the font resolver
// compares a family's slant with ITALIC; each value holds the served FontStyle.
package unnamed

import androidx.compose.ui.text.font.FontStyle

/** The slant of a font: upright or italic. */
class FontSlant private constructor(val style: FontStyle) {
    companion object {
        @JvmField
        val NORMAL = FontSlant(FontStyle.Normal)

        @JvmField
        val ITALIC = FontSlant(FontStyle.Italic)
    }
}
