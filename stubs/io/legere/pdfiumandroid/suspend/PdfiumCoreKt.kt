// Stand-in for io.legere.pdfiumandroid.suspend.PdfiumCoreKt of pdfium for Android (not served
// here), over Apache PDFBox: opens PDF documents with PDFBox's Loader, on the given dispatcher.
package io.legere.pdfiumandroid.suspend

import android.os.ParcelFileDescriptor
import io.legere.pdfiumandroid.api.PdfPasswordException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

/**
 * Opens documents; every document, page and text page it hands out runs its work on
 * [dispatcher].
 */
class PdfiumCoreKt(private val dispatcher: CoroutineDispatcher) {

    /**
     * The constructor as Java calls pdfium's with its defaulted arguments: [config] and [core]
     * stand for pdfium's settings and native core, which PDFBox does not need; [defaults] and
     * [marker] are the default-argument mask and marker.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        dispatcher: CoroutineDispatcher,
        config: Any?,
        core: Any?,
        defaults: Int,
        marker: Any?,
    ) : this(dispatcher)

    /**
     * Opens the PDF that [fd] reads, decrypted with [password] when it is encrypted. The bytes are
     * read from the start of the file without moving or closing [fd], which stays the caller's.
     */
    suspend fun newDocument(fd: ParcelFileDescriptor, password: String? = null): PdfDocumentKt =
        withContext(dispatcher) {
            open { Loader.loadPDF(readAll(fd), password.orEmpty()) }
        }

    /** Opens the PDF held in [data], decrypted with [password] when it is encrypted. */
    suspend fun newDocument(data: ByteArray, password: String? = null): PdfDocumentKt =
        withContext(dispatcher) {
            open { Loader.loadPDF(data, password.orEmpty()) }
        }

    /** Opens the PDF file [file], decrypted with [password] when it is encrypted. */
    suspend fun newDocument(file: File, password: String? = null): PdfDocumentKt =
        withContext(dispatcher) {
            open { Loader.loadPDF(file, password.orEmpty()) }
        }

    /** The document [load] makes, with PDFBox's refusal of its password thrown as [PdfPasswordException]. */
    private fun open(load: () -> PDDocument): PdfDocumentKt =
        try {
            PdfDocumentKt(load(), dispatcher)
        } catch (e: InvalidPasswordException) {
            throw PdfPasswordException(e.message)
        }

    /** The whole file behind [fd], read by position so the descriptor's offset stays put. */
    private fun readAll(fd: ParcelFileDescriptor): ByteArray {
        // Closing this stream would close the caller's descriptor, so it is left open.
        val channel = FileInputStream(fd.fileDescriptor).channel
        val size = channel.size()
        require(size <= Int.MAX_VALUE) { "PDF too large: $size bytes" }
        val buffer = ByteBuffer.allocate(size.toInt())
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, buffer.position().toLong()) < 0) throw EOFException("PDF ended early")
        }
        return buffer.array()
    }
}
