/*
 * Runs three suspend flows that move heavy work off the caller's thread and hand results back
 * through state boxes. prepare sets busy to a zeroed CacheEntry while a ProgressJob runs on the IO
 * dispatcher, clears it, may prefetch ink models, and then sets the second box to true.
 * refreshLibrary loads rows on IO and publishes them. copyCard extracts card content on the
 * Default dispatcher, copies it as a figure or as cells by kind, and reports analytics only after
 * a successful copy.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.bradania.mendeley.R
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine work for search setup, library loading and card copy actions. */
class ClipboardExportTask(private val context: Context) {

    suspend fun prepare(
        search: SearchDataSource,
        flag: Boolean,
        busy: MutableStateBox<Any?>,
        error: MutableStateBox<Any?>,
    ) {
        // Report once when handwriting is enabled but its engine is unavailable.
        if (!HandwritingSupport.reported && AppSettings.handwritingSearchEnabled()) {
            // The reported flag is set only when the engine is missing, so the availability check
            // runs again on every call while the engine is present.
            if (!HandwritingSupport.isAvailable(context)) {
                HandwritingSupport.reported = true
                CaseConverter.recordSingle("reason", "no_engine", Analytics.instance, "Handwriting.unavailable", 4)
            }
        }
        // Busy is set before the job and cleared after it, so observers see it only while the job
        // runs; the job also receives busy.
        busy.setValue(CacheEntry(0, 0))
        withContext(Dispatchers.IO) { (ProgressJob(search, busy, ClockHolder(), null, 2) as suspend (Any?) -> Any?).invoke(this) }
        busy.setValue(null)
        if (flag) {
            // Failures while prefetching are ignored.
            runCatching { PdfInkIndexer.prefetchModelsAsync(context, 24) }
        }
        // This line is reached only if the job returns normally, whether or not prefetching was
        // requested or failed.
        error.setValue(true)
    }

    suspend fun refreshLibrary(
        flag: Boolean,
        viewModel: LibraryViewModel,
        list: List<Any?>,
        result: MutableStateBox<Any?>,
    ) {
        // When flag is false, nothing is loaded and result keeps its previous value.
        if (flag) {
            val rows = withContext(Dispatchers.IO) {
                (LibraryWorkTask(19, null, viewModel, list, context, false) as suspend (Any?) -> Any?).invoke(this)
            }
            result.setValue(rows)
        }
    }

    suspend fun copyCard(
        holder: FigureCardCopier,
        page: PdfPageCache,
        block: ContentBlock,
        flag: Boolean,
        kind: CopyKind,
    ) {
        // A null result ends the action with the clipboard error shown and no analytics recorded.
        val extracted = withContext(Dispatchers.Default) { (StickyNoteCoroutine(holder, page, block, flag, context, null) as suspend (Any?) -> Any?).invoke(this) }
        if (extracted == null) {
            holder.showError(State(context.getString(R.string.extract_error_clipboard), 2), true)
            return
        }
        // copied is the Boolean returned by the copy call, or false when that call throws.
        val copied = try {
            // Ordinals 0 and 1 copy a figure, 2 and 3 copy cells.
            when (kind.ordinal) {
                0, 1 -> holder.copyFigure(context, page, extracted, isImage = kind == CopyKind.COPY_IMAGE)
                2, 3 -> holder.copyCells(context, page, extracted, kind == CopyKind.COPY_CELLS)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of showing an error;
            // it must be caught before Exception, which would otherwise absorb it.
            throw e
        } catch (e: Exception) {
            // Only the exception's class name is logged.
            Log.w("ExampleExport", "card action failed: ${e::class.simpleName}")
            holder.showError(State(context.getString(R.string.extract_error_clipboard), 2), true)
            false
        }
        if (copied) {
            // This is true only for COPY_IMAGE and COPY_CELLS.
            val isTableAction = kind == CopyKind.COPY_IMAGE || kind == CopyKind.COPY_CELLS
            Analytics.instance.trackExportCompleted(ExportKind.FIGURES, ExportScope.CARD, 1, 1, false, isTableAction)
            if (kind == CopyKind.COPY_IMAGE) {
                Analytics.instance.trackFeatureUsed(FeatureKind.FIGURE_COPIED, Key.CONTEXT_MENU, ReadingMode.READING)
            }
        }
    }

}
