package unnamed

import java.io.File
import kotlin.coroutines.Continuation

/**
 * Copies a figure or table of a paper to the clipboard (ClipboardExportTask.copyCard); [prepare]
 * first takes the block's content out of its page, which body 2 of [StickyNoteCoroutine] runs.
 */
interface FigureClipboard {
    /**
     * The content of [block] on [page], made under [cacheDir]; null when it cannot be taken out.
     * COROUTINE_SUSPENDED when it suspends.
     */
    fun prepare(page: PdfPageCache, block: ContentBlock, flag: Boolean, cacheDir: File, completion: Continuation<Any?>): Any?
}
