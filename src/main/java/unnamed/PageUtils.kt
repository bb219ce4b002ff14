package unnamed

import android.graphics.RectF
import org.json.JSONArray
import java.io.Serializable

object PageUtils {

    /** Reads a JSON array into a list of ints; a null array gives an empty list. */
    fun intListFromJson(array: JSONArray?): List<Int> {
        if (array == null) return emptyList()
        // optInt gives 0 for an entry that is not a number, so [1,"x",3] reads as [1,0,3].
        return (0 until array.length()).map { array.optInt(it) }
    }

    /**
     * Collects the rects that [pages] finds for every (page, match) pair that [anchor] yields for
     * [start] and [end]: a list of [SourceRect]s with one-based page numbers, paired with a map from page
     * index to its [RectF]s. Returns null if no rect was found.
     */
    suspend fun pairPageRects(
        pages: PdfPageCache,
        anchor: QuoteAnchor,
        start: Int,
        end: Int,
    ): Serializable? {
        val rects = mutableListOf<SourceRect>()
        val map = mutableMapOf<Int, MutableList<RectF>>()
        var matches = anchor.computeSegments(start, end).map { (it as q94).let { match -> match.h as Int to (match.i as hg2).let { range -> range.h..range.i } } }

        for (match in matches) {
            val res = pages.findTextRects(match.first, match.second).map { it as RectF }
            for (rf in res) {
                rects.add(
                    SourceRect(
                        match.first + 1,
                        rf.left.toDouble(),
                        rf.top.toDouble(),
                        rf.right.toDouble(),
                        rf.bottom.toDouble(),
                    )
                )

                // Keyed by zero-based page index, while each Rect carries match.first + 1.
                val arr = map.getOrPut(match.first) { mutableListOf() }
                arr.add(rf)
            }
        }

        // Null rather than an empty pair when nothing matched.
        if (rects.isEmpty()) return null

        return Pair(rects, map)
    }

    /**
     * Builds the quoted, trimmed text, followed by the note in parentheses when one is given.
     */
    fun quoteText(quote: String, note: String?): TextRunPair {
        val quoteRun = TextRun(
            14,
            "“" + quote.trim() + "”",
            false
        )
        if (note != null && note.isNotEmpty()) {
            // The note is not trimmed. A quote " hi " with note "ok" gives “hi” followed by a
            // space and "(ok)".
            val replyTextRun = TextRunPair(quoteRun.append(" "), TextRun(14, "($note)", false))
            return replyTextRun
        }
        // A null or empty note still yields a pair, with an empty second run.
        return TextRunPair(quoteRun, TextRun())
    }
}
