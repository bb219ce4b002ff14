package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Copies one figure or table of an open paper to the clipboard (ClipboardExportTask.copyCard):
 * [prepare] draws the block's box of its page at the figure export resolution into a PNG under the
 * cache folder, [copyFigure] puts that image on the clipboard and [copyCells] the block's text.
 */
class FigureCardCopier : FigureClipboard {

    /** The message shown after a failed copy, or null. */
    val message = mutableStateOf<State?>(null)

    /** A prepared block: the block and its image, null when no image was asked for. */
    class Prepared(val block: ContentBlock, val image: File?)

    /** Shows [state] when [shown], else clears the message. */
    fun showError(state: State, shown: Boolean) {
        message.value = if (shown) state else null
    }

    /** [block] of [page] prepared for copying, with its image when [withImage]; null when its page can't be drawn. */
    @Suppress("UNCHECKED_CAST")
    override fun prepare(page: PdfPageCache, block: ContentBlock, flag: Boolean, cacheDir: File, completion: Continuation<Any?>): Any? =
        (suspend { extract(page, block, flag, cacheDir) } as (Continuation<Any?>) -> Any?).invoke(completion)

    private suspend fun extract(page: PdfPageCache, block: ContentBlock, withImage: Boolean, cacheDir: File): Prepared? {
        if (!withImage) return Prepared(block, null)
        val index = block.pageNumber - 1
        val size = page.getPageSize(index)
        val scale = AppSettings.figureDpi.intValue / 72f
        val bitmap = page.renderThumbnail(index, (size.width * scale).toInt(), true) ?: return null
        // The block's box is in page points, y up, mapped onto the page as drawn; without one the whole page is taken.
        val box = block.region?.run { page.mapPageRect(RenderParams(index, scale, 0f, 0f, bitmap.width, bitmap.height), RectF(left, top, right, bottom)) }
        val cropped = if (box == null) bitmap else {
            val left = box.left.coerceIn(0, bitmap.width - 1)
            val top = box.top.coerceIn(0, bitmap.height - 1)
            val right = box.right.coerceIn(left + 1, bitmap.width)
            val bottom = box.bottom.coerceIn(top + 1, bitmap.height)
            Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        }
        // The cache's export folder is the one that the app's file provider shares.
        val file = File(File(cacheDir, "export").apply { mkdirs() }, "figure-${block.id}.png")
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Prepared(block, file)
    }

    /** Puts the prepared image on the clipboard; false when there is none. */
    fun copyFigure(context: Context, page: PdfPageCache, extracted: Any, isImage: Boolean): Boolean {
        val image = (extracted as Prepared).image ?: return false
        val label = extracted.block.label ?: if (isImage) "table" else "figure"
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", image)
        clipboard(context).setPrimaryClip(ClipData.newUri(context.contentResolver, label, uri))
        return true
    }

    /** Puts the block's text on the clipboard: the table's cells when [cells], else its caption; false when empty. */
    fun copyCells(context: Context, page: PdfPageCache, extracted: Any, cells: Boolean): Boolean {
        val block = (extracted as Prepared).block
        val text = (if (cells) block.text else block.caption ?: block.text)
        if (text.isNullOrEmpty()) return false
        clipboard(context).setPrimaryClip(ClipData.newPlainText(block.label ?: "table", text))
        return true
    }

    private fun clipboard(context: Context): ClipboardManager =
        context.getSystemService(ClipboardManager::class.java)!!
}

/** What a figure or table card copies: a figure's image, a table's image, a table's cells or a caption. */
enum class CopyKind { COPY_FIGURE, COPY_IMAGE, COPY_CELLS, COPY_CAPTION }

/** A message to show: its [text] and [kind] (2: shown until dismissed). */
class State(val text: String, val kind: Int)
