// Stand-ins for the library names of TextSelectionAction.java: ui-text's MultiParagraph pieces as
// its getPathForRange lambda reads them, a paragraph's slot in the text (ParagraphInfo as
// ParagraphSlice; the file's LayoutSnapshot, a name the app's own layout holder has), the
// paragraph (AndroidParagraph as TextSpanHolder) and its laid-out text (TextLayout, internal to
// ui-text, as TextLayoutDelegate around an android.text.Layout).
package unnamed

import android.text.Layout

/** A paragraph of a multi-paragraph text: it holds the text from [startIndex] to [endIndex] at [offsetY]. */
class ParagraphSlice(@JvmField val paragraph: TextSpanHolder, private val startIndex: Int, private val endIndex: Int, @JvmField val offsetY: Float) {
    /** An index of the whole text as an index of this paragraph. */
    fun toLayoutOffset(index: Int) = index.coerceIn(startIndex, endIndex) - startIndex
}

/** A paragraph's text and its layout. */
class TextSpanHolder(@JvmField val text: CharSequence, @JvmField val delegate: TextLayoutDelegate)

/** A laid-out text: the platform layout, drawn [topPadding] pixels down. */
class TextLayoutDelegate(@JvmField val layout: Layout, @JvmField val topPadding: Int)
