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

    /** Reads the page labels of PDF files. */
    class Loader {
        /** The labels of the PDF in file; a source that is not loaded when the file can't be read. */
        suspend fun load(file: File): CiteSource = withContext(Dispatchers.IO) {
            try {
                org.apache.pdfbox.Loader.loadPDF(file).use { document ->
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
