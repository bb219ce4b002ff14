package unnamed

import android.graphics.RectF
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs

/** The scale from a page's space to the view's, by which [RegionLayout] sizes its regions. */
class LayoutInfo(@JvmField val scale: Float)

/** How [RegionLayout] joins characters into lines: tops at most [lineGap] apart share a line. */
class StyleSpec(@JvmField val lineGap: Float)

/**
 * Lays out the text regions of pages: one box per line of a page's characters, in reading order
 * (its frame is LayoutCoroutine). It keeps the last page read, so a second layout reads nothing.
 */
class RegionLayout {
    private var cachedPage = -1
    private var cachedBoxes: FloatArray? = null
    private var cachedOrder: IntArray? = null

    /**
     * Adds to [regions] the line boxes of page [page], scaled by [info], at most [maxLines] when
     * given, and returns them. With a [header], [boxes] (four floats per character) and [order]
     * (reading order, or null) are the page's characters; without one, [read] (a suspend function
     * answering the page's TextPageSnapshot, or null when it has no text) reads them.
     */
    suspend fun layoutRegions(
        page: Int, maxLines: Int?, read: DrawFunction, info: LayoutInfo, style: StyleSpec,
        regions: MutableList<RectF>, order: IntArray?, boxes: FloatArray?, header: PageTextData?,
    ): List<RectF> {
        var chars = boxes
        var sequence = order
        if (header == null) {
            if (page != cachedPage) {
                val snapshot = suspendCoroutineUninterceptedOrReturn<Any?> { read.invoke(it) } as TextPageSnapshot? ?: return regions
                cachedPage = page
                cachedBoxes = snapshot.boxes
                cachedOrder = snapshot.order
            }
            chars = cachedBoxes
            sequence = cachedOrder
        }
        if (chars == null) return regions
        val s = info.scale
        var line: RectF? = null
        for (index in 0 until chars.size / 4) {
            val i = (sequence?.get(index) ?: index) * 4
            val box = RectF(minOf(chars[i], chars[i + 2]) * s, minOf(chars[i + 1], chars[i + 3]) * s, maxOf(chars[i], chars[i + 2]) * s, maxOf(chars[i + 1], chars[i + 3]) * s)
            if (line != null && abs(box.top - line.top) <= style.lineGap * s) {
                line.union(box)
            } else {
                if (maxLines != null && regions.size >= maxLines) break
                line = box
                regions.add(box)
            }
        }
        return regions
    }
}
