// Stand-in for io.legere.pdfiumandroid.suspend.PdfTextPageKt of pdfium for Android (not served
// here), over Apache PDFBox: the suspending form of a PdfTextPageU, each call run on the
// dispatcher.
package io.legere.pdfiumandroid.suspend

import android.graphics.RectF
import io.legere.pdfiumandroid.core.unlocked.PdfTextPageU
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.Closeable

/** The text of one page, opened from a [PdfPageKt]. */
class PdfTextPageKt(
    /** The text page that does the work; its getter keeps pdfium's internal name, which callers reflect on. */
    @get:JvmName("getPage\$pdfiumandroid")
    internal val page: PdfTextPageU,
    private val dispatcher: CoroutineDispatcher,
) : Closeable {

    /** The number of characters, inserted spaces and line breaks included. */
    suspend fun textPageCountChars(): Int = withContext(dispatcher) { page.textPageCountChars() }

    /** [length] characters from [startIndex]; null when [startIndex] is outside the text. */
    suspend fun textPageGetText(startIndex: Int, length: Int): String? =
        withContext(dispatcher) { page.textPageGetText(startIndex, length) }

    /** The box of character [index] in page space (y up), or null when it has none. */
    suspend fun textPageGetCharBox(index: Int): RectF? =
        withContext(dispatcher) { page.textPageGetCharBox(index) }

    /** How many line rectangles cover [count] characters from [startIndex]. */
    suspend fun textPageCountRects(startIndex: Int, count: Int): Int =
        withContext(dispatcher) { page.textPageCountRects(startIndex, count) }

    /** Rectangle [rectIndex] of the last [textPageCountRects], or null. */
    suspend fun textPageGetRect(rectIndex: Int): RectF? =
        withContext(dispatcher) { page.textPageGetRect(rectIndex) }

    /** Closes the text page. */
    override fun close() {
        page.close()
    }

    /** Closes the text page; false when that failed because it could not be closed. */
    fun safeClose(): Boolean =
        try {
            page.close()
            true
        } catch (e: IllegalStateException) {
            false
        }
}
