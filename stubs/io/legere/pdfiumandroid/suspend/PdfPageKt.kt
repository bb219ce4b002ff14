// Stand-in for io.legere.pdfiumandroid.suspend.PdfPageKt of pdfium for Android (not served here),
// over Apache PDFBox: the suspending form of a PdfPageU, each call run on the dispatcher.
package io.legere.pdfiumandroid.suspend

import android.graphics.Bitmap
import android.graphics.RectF
import io.legere.pdfiumandroid.api.Link
import io.legere.pdfiumandroid.core.unlocked.PdfPageU
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.Closeable

/** One open page of a [PdfDocumentKt]. */
class PdfPageKt(
    /** The page that does the work; its getter keeps pdfium's internal name, which callers reflect on. */
    @get:JvmName("getPage\$pdfiumandroid")
    internal val page: PdfPageU,
    private val dispatcher: CoroutineDispatcher,
) : Closeable {

    /** Reads the page's text with the characters' boxes. */
    suspend fun openTextPage(): PdfTextPageKt =
        withContext(dispatcher) { PdfTextPageKt(page.openTextPage(), dispatcher) }

    /** The displayed width in points. */
    suspend fun getPageWidthPoint(): Int = withContext(dispatcher) { page.getPageWidthPoint() }

    /** The displayed height in points. */
    suspend fun getPageHeightPoint(): Int = withContext(dispatcher) { page.getPageHeightPoint() }

    /** The rotation in quarter turns clockwise (0..3). */
    suspend fun getPageRotation(): Int = withContext(dispatcher) { page.getPageRotation() }

    /** The MediaBox in page space (y up). */
    suspend fun getPageMediaBox(): RectF = withContext(dispatcher) { page.getPageMediaBox() }

    /** The visible area in page space (y up). */
    suspend fun getPageBoundingBox(): RectF = withContext(dispatcher) { page.getPageBoundingBox() }

    /** Draws the page into [bitmap] as [PdfPageU.renderPageBitmap] does. */
    suspend fun renderPageBitmap(
        bitmap: Bitmap?,
        startX: Int,
        startY: Int,
        drawSizeX: Int,
        drawSizeY: Int,
        renderAnnot: Boolean,
        textMask: Boolean,
        canvasColor: Int,
        pageBackgroundColor: Int,
    ) = withContext(dispatcher) {
        page.renderPageBitmap(
            bitmap, startX, startY, drawSizeX, drawSizeY, renderAnnot, textMask, canvasColor, pageBackgroundColor,
        )
    }

    /** The links that lead to a page of the document or to a URI. */
    suspend fun getPageLinks(): List<Link> = withContext(dispatcher) { page.getPageLinks() }

    /** Closes the page. */
    override fun close() {
        page.close()
    }

    /** Closes the page; false when that failed because it could not be closed. */
    fun safeClose(): Boolean =
        try {
            page.close()
            true
        } catch (e: IllegalStateException) {
            false
        }
}
