package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import kotlin.coroutines.Continuation

/**
 * Reads [data], picked by [kind]. Kind 2 opens the bytes as a PDF, which decrypts one that is
 * protected without a user password, and gives its text; a PDF that can't be opened throws. Kind 4
 * decodes the bytes as an image into a PreviewResult, null when they are not one. A
 * suspend lambda is written as a class here because callers pass it to withContext by
 * constructor; [completion] is not used.
 */
class DecodeBlock(
    private val data: ByteArray,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> Loader.loadPDF(data).use { PDFTextStripper().getText(it) }
        4 -> BitmapFactory.decodeByteArray(data, 0, data.size)?.let(::PreviewResult)
        else -> error("no decode block of kind $kind")
    }
}
