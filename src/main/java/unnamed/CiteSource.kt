package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The page labels of a cached PDF, which cites use to name its pages: `cite(11)` gives "xii" when
 * the twelfth page is labelled so, and the page number ("12") when the PDF labels no pages.
 */
class CiteSource(
    /** The label of each page, by page index. */
    @JvmField val pageLabels: List<String>,
    private val loaded: Boolean,
) {
    /** Whether the PDF could be read; a source that is not loaded names no pages. */
    fun isLoaded(): Boolean = loaded

    /** The label of the page with the given index (from 0). */
    fun cite(page: Int): String = pageLabels.getOrNull(page) ?: (page + 1).toString()

    /**
     * The labels of the pages with the given indexes (from 0), in page order: a run of following
     * pages as "first–last", runs apart joined by ", ". Null when the list is empty or a page has
     * no label, as every page of a source that is not loaded.
     */
    fun formatPages(pages: List<Int>): String? {
        if (pages.isEmpty()) return null
        val sorted = pages.distinct().sorted()
        val runs = ArrayList<String>()
        var start = 0
        while (start < sorted.size) {
            var end = start
            while (end + 1 < sorted.size && sorted[end + 1] == sorted[end] + 1) end++
            val first = pageLabels.getOrNull(sorted[start]) ?: return null
            val last = pageLabels.getOrNull(sorted[end]) ?: return null
            runs.add(if (end == start) first else "$first\u2013$last")
            start = end + 1
        }
        return runs.joinToString(", ")
    }

    /** Reads the page labels of PDF files. */
    class Loader {
        /**
         * The labels of the PDF in file, opened with password when it needs one; a source that is
         * not loaded when the file can't be read.
         */
        suspend fun load(file: File, password: String? = null): CiteSource = withContext(Dispatchers.IO) {
            try {
                org.apache.pdfbox.Loader.loadPDF(file, password.orEmpty()).use { document ->
                    val count = document.numberOfPages
                    val labels = document.documentCatalog.pageLabels?.labelsByPageIndices
                    CiteSource(List(count) { index -> labels?.getOrNull(index) ?: (index + 1).toString() }, true)
                }
            } catch (e: Exception) {
                CiteSource(emptyList(), false)
            }
        }
    }

    companion object {
        @JvmField
        val loader = Loader()
    }
}
