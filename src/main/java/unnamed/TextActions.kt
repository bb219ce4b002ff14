package unnamed

import android.graphics.PointF
import android.graphics.RectF
import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import java.util.BitSet
import kotlin.coroutines.Continuation

/** The whole text of a text page, or "" when it has no characters. */
private suspend fun PdfTextPageKt.allText(): String {
    val count = textPageCountChars()
    return if (count > 0) textPageGetText(0, count) ?: "" else ""
}

/** The rects covering [count] characters from [start] of a text page, skipping missing ones. */
private suspend fun PdfTextPageKt.rectsOf(start: Int, count: Int): List<RectF> {
    val rectCount = textPageCountRects(start, count)
    return (0 until rectCount).mapNotNull { textPageGetRect(it) }
}

/**
 * Queries on a page's text for [PdfPageCache]: with [mode] 0 the text's line segments (the rects
 * that cover its runs of characters), with [mode] 1 the text itself.
 */
class TextQueryAction(
    @JvmField val kind: Int,
    @JvmField val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? =
        when (mode) {
            0 -> {
                val count = textPage.textPageCountChars()
                if (count <= 0) emptyList() else textPage.rectsOf(0, count)
            }
            else -> textPage.allText()
        }
}

/**
 * Two bodies on a page's text: [kind] 0 gives the text without the characters set in the
 * BitSet [arg] (those [PdfPageCache.findRulingLines] marked); [kind] 1 gives the rects that cover
 * the character range [arg].
 */
class TextPageAction(
    @JvmField val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? =
        when (kind) {
            0 -> {
                val mask = arg as BitSet
                val text = textPage.allText()
                if (mask.isEmpty) {
                    text
                } else {
                    val out = StringBuilder(text.length)
                    for (index in text.indices) if (!mask.get(index)) out.append(text[index])
                    out.toString()
                }
            }
            else -> {
                val range = arg as IntRange
                if (range.isEmpty()) emptyList() else textPage.rectsOf(range.first, range.last - range.first + 1)
            }
        }
}

/**
 * The text of the character range [range]. Line breaks become spaces; with [charBoxes] (given for
 * pages with wide CJK text) the spaces between two wide CJK characters are dropped, since such
 * text has no word spaces.
 */
class ExtractTextAction(
    @JvmField val range: IntRange,
    @JvmField val charBoxes: FloatArray?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        if (range.isEmpty()) return ""
        val raw = textPage.textPageGetText(range.first, range.last - range.first + 1) ?: return ""
        val text = raw.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ')
        if (charBoxes == null) return text
        val out = StringBuilder(text.length)
        for (index in text.indices) {
            val c = text[index]
            if (c == ' ' && out.isNotEmpty() && index + 1 < text.length &&
                LayoutKinds.isWideCjk(out[out.length - 1].code) && LayoutKinds.isWideCjk(text[index + 1].code)
            ) continue
            out.append(c)
        }
        return out.toString()
    }
}

/**
 * The runs of text whose characters' centres lie inside [bounds] (page space), in page order, for
 * [PdfPageCache.getTextInRect].
 */
class RectTextAction(
    @JvmField val cache: PdfPageCache,
    @JvmField val bounds: RectF,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        val text = textPage.allText()
        val left = minOf(bounds.left, bounds.right)
        val right = maxOf(bounds.left, bounds.right)
        val low = minOf(bounds.top, bounds.bottom)
        val high = maxOf(bounds.top, bounds.bottom)
        val runs = ArrayList<String>()
        val run = StringBuilder()
        for (index in text.indices) {
            if (cache.closed.get()) return null
            val box = textPage.textPageGetCharBox(index)
            val inside = box != null && box.centerX() in left..right &&
                ((box.top + box.bottom) / 2f) in low..high
            if (inside) {
                run.append(text[index])
            } else if (run.isNotEmpty()) {
                runs += run.toString()
                run.setLength(0)
            }
        }
        if (run.isNotEmpty()) runs += run.toString()
        return runs
    }
}

/**
 * The index of the character whose box lies nearest [point] (page space), within [tolerance]
 * points on each axis; -1 when none, as pdfium's textPageGetIndexAtPos.
 */
class CharIndexAction(
    @JvmField val point: PointF,
    @JvmField val tolerance: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        var best = -1
        var bestDistance = Double.MAX_VALUE
        for (index in 0 until textPage.textPageCountChars()) {
            val box = textPage.textPageGetCharBox(index) ?: continue
            // Distance from the point to the box on each axis; 0 inside.
            val dx = maxOf(minOf(box.left, box.right) - point.x, 0f, point.x - maxOf(box.left, box.right)).toDouble()
            val dy = maxOf(minOf(box.top, box.bottom) - point.y, 0f, point.y - maxOf(box.top, box.bottom)).toDouble()
            if (dx > tolerance || dy > tolerance) continue
            val distance = dx * dx + dy * dy
            if (distance < bestDistance) {
                bestDistance = distance
                best = index
            }
        }
        return best
    }
}

/**
 * The character ranges where [query] occurs in the text of page [pageIndex], ignoring case; empty
 * for a blank query.
 */
class TextSearchAction(
    @JvmField val pageIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val query: String,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        if (query.isBlank()) return emptyList<IntRange>()
        val text = textPage.allText()
        val matches = ArrayList<IntRange>()
        var from = 0
        while (true) {
            val at = text.indexOf(query, from, ignoreCase = true)
            if (at < 0) break
            matches += at until at + query.length
            from = at + 1
        }
        return matches
    }
}
