// Stand-in for io.legere.pdfiumandroid.suspend.PdfDocumentKt of pdfium for Android (not served
// here), over Apache PDFBox: an open document, read through its PDDocument on the dispatcher.
package io.legere.pdfiumandroid.suspend

import io.legere.pdfiumandroid.api.Bookmark
import io.legere.pdfiumandroid.api.Meta
import io.legere.pdfiumandroid.core.unlocked.PdfPageU
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import java.io.Closeable
import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap

/**
 * An open PDF. Calls hold the document's lock, which its pages share, since PDFBox documents are
 * not thread-safe.
 */
class PdfDocumentKt(
    private val document: PDDocument,
    private val dispatcher: CoroutineDispatcher,
) : Closeable {

    /** The number of pages. */
    suspend fun getPageCount(): Int =
        withContext(dispatcher) {
            synchronized(document) {
                checkOpen()
                document.numberOfPages
            }
        }

    /** Page [index] (zero-based), or null when the document has no such page. */
    suspend fun openPage(index: Int): PdfPageKt? =
        withContext(dispatcher) {
            synchronized(document) {
                checkOpen()
                if (index < 0 || index >= document.numberOfPages) null
                else PdfPageKt(PdfPageU(document, index), dispatcher)
            }
        }

    /** The outline's top entries with their nested entries; empty when the PDF has no outline. */
    suspend fun getTableOfContents(): List<Bookmark> =
        withContext(dispatcher) {
            synchronized(document) {
                checkOpen()
                val outline = document.documentCatalog.documentOutline ?: return@synchronized emptyList()
                // A damaged outline can link back to an entry already read; each is read once.
                val seen = Collections.newSetFromMap(IdentityHashMap<COSDictionary, Boolean>())
                readEntries(outline.children(), seen)
            }
        }

    /** The document information; its fields are null where the PDF has none. */
    suspend fun getDocumentMeta(): Meta =
        withContext(dispatcher) {
            synchronized(document) {
                checkOpen()
                val info = document.documentInformation
                Meta(info.producer, info.creator, info.title, info.author)
            }
        }

    /** Closes the document; its pages can no longer be read. */
    override fun close() {
        synchronized(document) {
            document.close()
        }
    }

    private fun checkOpen() {
        check(!document.document.isClosed) { "Already closed" }
    }

    private fun readEntries(items: Iterable<PDOutlineItem>, seen: MutableSet<COSDictionary>): List<Bookmark> {
        val entries = ArrayList<Bookmark>()
        for (item in items) {
            if (!seen.add(item.cosObject)) break
            val page = try {
                item.findDestinationPage(document)
            } catch (e: IOException) {
                null
            }
            val pageIndex = if (page == null) -1 else document.pages.indexOf(page)
            entries += Bookmark(item.title, pageIndex.toLong(), readEntries(item.children(), seen))
        }
        return entries
    }
}
