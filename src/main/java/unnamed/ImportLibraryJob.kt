/*
 * Reads a file's bytes, checks them when decrypt is set, uploads them as a PDF, and hands the
 * result and any duplicate match to the view model as a pending add dialog. The mode field records
 * the phase that was running, so failure analytics can report READ or UPLOAD. startTime times the
 * upload. On failure the library is refreshed and the failure is tracked. In every case the
 * finally block clears the uploading flag and may start the next queued upload.
 */
package unnamed

import com.bradania.mendeley.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ImportLibraryJob(
    private val viewModel: LibraryViewModel,
    private val readBlock: suspend () -> ByteArray?,
    private val decrypt: Boolean,
    private val fileName: String,
) {
    /**
     * Reset to READ at the start of each run so a failure is reported against the phase that
     * raised it.
     */
    private var mode: ImportMode = ImportMode.READ
    private var startTime = 0L

    suspend fun run() {
        val context = viewModel.appContext
        val scope = viewModel.scope
        val cf = PreferenceStore(context, 2)
        mode = ImportMode.READ
        try {
            // Both null and empty data throw here, and the catch below reports them under READ.
            val data = readBlock() ?: error("unreadable")
            if (data.isEmpty()) error("empty file")

            if (decrypt) {
                val text = withContext(IoDispatcher.dispatcher, DecodeBlock(data, null, 2)) as String
                if (!ContentValidator.isValid(context, text)) {
                    viewModel.showMessage(null)
                    // A rejected file empties the whole pending queue, not only this entry.
                    viewModel.uploadQueue.clear()
                    viewModel.uploadQueueSize.intValue = 0
                    return
                }
            }

            // Switched just before the upload call so any exception from here on is tracked as
            // UPLOAD.
            mode = ImportMode.UPLOAD
            startTime = System.currentTimeMillis()
            val upload = viewModel.accountStore.uploadDocumentPdf(
                PaperTools.sanitizeFileName(fileName),
                data,
                UploadCallback(16, cf),
            )
            viewModel.showMessage(null)

            val duplicate = viewModel.findDuplicate(Document.of(upload.document))
            viewModel.pendingUploadDialogState.value = (
                PendingAdd(
                    upload,
                    duplicate,
                    fileName,
                    System.currentTimeMillis() - startTime,
                    data.size.toLong(),
                )
            )
        } catch (e: Exception) {
            withContext(CleanupContext) { LibraryRefreshTask(0, viewModel).run() }
            Analytics.INSTANCE.trackPdfAddFailed(mode.kind, Analytics.classifyError(e), PdfVia.ADD_BUTTON)
            // Cancellation still gets the refresh and analytics, but it is rethrown instead of
            // being shown as an error.
            if (e is CancellationException) throw e
            viewModel.showError(R.string.library_add_failed, e)
        } finally {
            viewModel.setUploading(false)
            // The next queued upload starts only when no dialog is waiting and the scope has not
            // been cancelled.
            if (viewModel.pendingUploadDialog == null && scope.isActive) {
                viewModel.startNextUpload()
            }
        }
    }
}
