package unnamed

import android.graphics.RectF

/** The text regions of a document's first pages, as [PageSizeMapper] samples them. */
class DocumentRegions(@JvmField val pages: List<PageRegions>) {
    companion object {
        /** No pages sampled. */
        @JvmField
        val Empty = DocumentRegions(emptyList())

        fun fromPages(pages: List<PageRegions>): DocumentRegions = DocumentRegions(pages)
    }
}

/** A page's size in points and the horizontal spans of its text regions. */
class PageRegions(@JvmField val width: Float, @JvmField val height: Float, @JvmField val spans: List<RegionSpan>)

/** A text region's left and right edges and its height, in points. */
class RegionSpan(@JvmField val left: Float, @JvmField val right: Float, @JvmField val height: Float)

/** The text regions of a page ([PdfPageCache.renderPageDefault]). */
class PageTextRegions(@JvmField val regions: List<TextRegion>)

/** One text region of a page: a rect covering a run of characters. */
class TextRegion(@JvmField val bounds: RectF)
