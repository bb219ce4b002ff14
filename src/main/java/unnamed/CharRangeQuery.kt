package unnamed

import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import kotlin.coroutines.Continuation

/**
 * The word of a page's text around the character at [index]: the run of letters and digits that
 * holds it, or the character alone when it is neither. Null when the page has no such character.
 */
class CharRangeQuery(
    @JvmField val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PdfPageKt, PdfTextPageKt) -> IntRange? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): IntRange? {
        val count = textPage.textPageCountChars()
        if (index !in 0 until count) return null
        val text = textPage.textPageGetText(0, count) ?: return null
        if (index >= text.length) return null
        if (!text[index].isLetterOrDigit()) return index..index
        var first = index
        var last = index
        while (first > 0 && text[first - 1].isLetterOrDigit()) first--
        while (last + 1 < text.length && text[last + 1].isLetterOrDigit()) last++
        return first..last
    }
}
