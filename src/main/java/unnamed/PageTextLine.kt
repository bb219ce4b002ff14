package unnamed

import android.graphics.RectF

/**
 * A line of a text layout placed on a PDF page: it holds [length] characters of the layout's text
 * from [textOffset], drawn on page [pageIndex] within [bounds]. [pageStart] is the index of its
 * first character in the page's own text, -1 when the line was not matched to the page; the i-th
 * character covers page characters from pageStart + charStarts[i] up to pageStart + charEnds[i].
 */
class PageTextLine(
    @JvmField val pageIndex: Int,
    @JvmField val textOffset: Int,
    @JvmField val length: Int,
    @JvmField val pageStart: Int,
    @JvmField val bounds: RectF,
    @JvmField val charStarts: IntArray,
    @JvmField val charEnds: IntArray,
)
