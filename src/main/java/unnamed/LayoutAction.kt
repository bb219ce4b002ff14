package unnamed

import android.graphics.RectF
import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays out page [pageIndex] for [PdfPageCache.layoutPage]: reads the text page's lines as [Item]s
 * and runs [LayoutBlockClassifier.buildLayout] on them. [hints] may hold lines of other pages,
 * which count towards the body font and size; [callback] is the classifier's environment. Null
 * when the page has no text.
 */
class LayoutAction(
    @JvmField val options: LayoutOptions?,
    @JvmField val cache: PdfPageCache,
    @JvmField val pageIndex: Int,
    @JvmField val hints: List<*>,
    @JvmField val callback: ((Any?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        val width = page.getPageWidthPoint().toFloat()
        val height = page.getPageHeightPoint().toFloat()
        val lines = readLines(textPage, page.getPageBoundingBox(), page.getPageRotation())
        if (lines.isEmpty()) return null
        val samples = ArrayList<Any?>(lines)
        hints.filterIsInstanceTo<Item, ArrayList<Any?>>(samples)
        val classifier = LayoutBlockClassifier(options, pv1 { callback?.invoke(it) })
        classifier.lineRules = LineRuleEngine(lines, height)
        classifier.layoutOverride = options?.overrides
        return classifier.buildLayout(
            ArrayList<Any?>(lines),
            arrayListOf<Any?>(0),
            samples,
            bodySize(samples.filterIsInstance<Item>()),
            LayoutContext(pageIndex, width, height),
            options?.links,
        )
    }

    /**
     * The page's text lines, split at line breaks, each with the union of its characters' boxes
     * as the page shows them (y down, within the crop box [area] turned by [turns] quarter turns).
     * The font size of a line is the median height of its boxes.
     */
    private suspend fun readLines(textPage: PdfTextPageKt, area: RectF, turns: Int): List<Item> {
        val count = textPage.textPageCountChars()
        if (count <= 0) return emptyList()
        val text = textPage.textPageGetText(0, count) ?: return emptyList()
        class Line(val start: Int, val text: String, val left: Float, val top: Float, val right: Float, val bottom: Float, val size: Float)
        val lines = ArrayList<Line>()
        var start = 0
        while (start < text.length) {
            var end = start
            while (end < text.length && text[end] != '\n' && text[end] != '\r') end++
            val lineText = text.substring(start, end).trim()
            if (lineText.isNotEmpty()) {
                var left = Float.MAX_VALUE
                var top = Float.MAX_VALUE
                var right = -Float.MAX_VALUE
                var bottom = -Float.MAX_VALUE
                val heights = ArrayList<Float>()
                for (index in start until min(end, count)) {
                    val box = textPage.textPageGetCharBox(index) ?: continue
                    val first = displayPoint(area, turns, box.left, box.top)
                    val second = displayPoint(area, turns, box.right, box.bottom)
                    val boxTop = min(first.y, second.y)
                    val boxBottom = max(first.y, second.y)
                    if (boxBottom - boxTop <= 0f && abs(second.x - first.x) <= 0f) continue
                    left = min(left, min(first.x, second.x))
                    right = max(right, max(first.x, second.x))
                    top = min(top, boxTop)
                    bottom = max(bottom, boxBottom)
                    heights.add(boxBottom - boxTop)
                }
                if (heights.isNotEmpty()) {
                    lines.add(Line(start + text.substring(start, end).indexOf(lineText[0]), lineText, left, top, right, bottom, FontWeights.median(heights)))
                }
            }
            end++
            start = end
        }
        if (lines.isEmpty()) return emptyList()
        val columnLeft = lines.minOf { it.left }
        val columnWidth = lines.maxOf { it.right } - columnLeft
        return lines.map {
            Item(
                pageIndex, it.left, it.text, it.top, it.right, it.bottom, it.size, false, "", it.start,
                columnLeft, columnWidth, emptyList(), ContentRole.BODY, null, null, null, false,
            )
        }
    }

    /** The font size, to half a point, that carries the most text. */
    private fun bodySize(lines: List<Item>): Float {
        val weights = HashMap<Float, Int>()
        for (line in lines) {
            val size = (line.h * 2f).roundToInt() / 2f
            weights[size] = (weights[size] ?: 0) + max(line.c.length, 1)
        }
        return weights.maxByOrNull { it.value }?.key ?: 0f
    }
}
