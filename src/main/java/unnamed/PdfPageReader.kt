package unnamed

import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt

/** Reads links and text from a PDFium page. */
class PdfPageReader {

    /**
     * Internal (jump-by-page) links on the page. External (URI) links are skipped.
     */
    suspend fun readLinks(page: PdfPageKt): ArrayList<LinkTarget> {
        val links = page.getPageLinks()
        val out = ArrayList<LinkTarget>()
        for (link in links) {
            val target = link.destPageIdx
            // Links are skipped when they have no destination, carry a URI, or point to a negative
            // page index.
            if (target == null || link.uri != null || target < 0) continue
            out.add(LinkTarget(link.bounds, target))
        }
        return out
    }

    /** The page's text, or an empty string when it has none. */
    suspend fun readText(text: PdfTextPageKt): String {
        val count = text.textPageCountChars()
        // Pages with no characters skip the text call, and a null result also becomes an empty
        // string.
        return if (count > 0) text.textPageGetText(0, count) ?: "" else ""
    }

}
