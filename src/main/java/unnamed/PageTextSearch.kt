package unnamed

import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt

/** A page's text as searched: its chars and, for each, the index of the page char it came from. */
class PageText(@JvmField val chars: String, private val indices: IntArray) {
    val size: Int get() = chars.length

    /** The page char index of [position]. */
    fun indexAt(position: Int): Int = indices[position]
}

/** A text page to read for search, with its page; with [keepLineBreaks] line breaks stay as they are. */
class TextPageSource(
    @JvmField val textPage: PdfTextPageKt,
    @JvmField val page: PdfPageKt,
    @JvmField val keepLineBreaks: Boolean,
)

/**
 * Reads a page's text for search. Unless the source keeps line breaks, each run of line-break
 * chars becomes one space, and with [joinHyphens] a hyphen that ends a line is dropped along with
 * the break, so a word split over two lines is found whole.
 */
class PageTextLoader(@JvmField val joinHyphens: Boolean) {
    /** The text read from [source]. */
    class Loaded(@JvmField val source: TextPageSource, @JvmField val text: PageText)

    /** The searchable text of [source]; null when the page has no text. */
    suspend fun load(source: TextPageSource): Loaded? {
        val count = source.textPage.textPageCountChars()
        if (count <= 0) return null
        val raw = source.textPage.textPageGetText(0, count) ?: return null
        val chars = StringBuilder(raw.length)
        val indices = IntArray(raw.length)
        var index = 0
        while (index < raw.length) {
            val ch = raw[index]
            if (!source.keepLineBreaks && (ch == '\r' || ch == '\n')) {
                var end = index
                while (end < raw.length && (raw[end] == '\r' || raw[end] == '\n')) end++
                val hyphenated = joinHyphens && chars.isNotEmpty() && chars.last() == '-'
                if (hyphenated) {
                    chars.setLength(chars.length - 1)
                } else if (chars.isNotEmpty() && chars.last() != ' ') {
                    indices[chars.length] = index
                    chars.append(' ')
                }
                index = end
                continue
            }
            indices[chars.length] = index
            chars.append(ch)
            index++
        }
        return Loaded(source, PageText(chars.toString(), indices.copyOf(chars.length)))
    }
}

/** A search for [text], case ignored with [ignoreCase], only at word edges with [wholeWords]. */
class TextQuery(
    @JvmField val text: String,
    @JvmField val ignoreCase: Boolean,
    @JvmField val wholeWords: Boolean,
)

/** The first match of [query] in [text]: its start position (index) and its positions in the text (value). */
fun findMatch(text: PageText, query: TextQuery): IndexedValue<IntArray>? {
    if (query.text.isEmpty()) return null
    var from = 0
    while (from <= text.size - query.text.length) {
        val start = text.chars.indexOf(query.text, from, query.ignoreCase)
        if (start < 0) return null
        val end = start + query.text.length
        val atEdges = !query.wholeWords ||
            ((start == 0 || !text.chars[start - 1].isLetterOrDigit()) && (end == text.size || !text.chars[end].isLetterOrDigit()))
        if (atEdges) return IndexedValue(start, IntArray(query.text.length) { start + it })
        from = start + 1
    }
    return null
}

/** A match on a page: its [positions] in the searched text, and the page char index of every text position. */
class PageMatch(@JvmField val positions: IntArray, @JvmField val charIndices: IntArray)
