// Stand-in for androidx.compose.ui.text.TextStyle under a made-up name: a wrapper of the style a text
// was laid out with, its colour packed and its span style wrapped.
package unnamed

import androidx.compose.ui.text.TextStyle

/** A text style; [style] is the real one. */
class TextStyleData(@JvmField val style: TextStyle) {
    @JvmField
    val spanStyle: SpanStyleData = SpanStyleData(style.toSpanStyle())

    /** The packed text colour; Color.Unspecified (16) when the style names none. */
    fun getColor(): Long = style.color.value.toLong()
}
