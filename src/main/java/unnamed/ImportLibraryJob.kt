package unnamed

import com.bradania.mendeley.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ImportLibraryJob(
    private val viewModel: CatalogViewModel,
    private val readBlock: suspend () -> ByteArray?,
    private val decrypt: Boolean,
    private val fileName: String,
) {
    private var mode: ImportMode = ImportMode.READ
    private var startTime = 0L

    suspend fun run() {
        val context = viewModel.appContext
        val scope = viewModel.coroutineScope
        val cf = SettingsHolder2(context, 2)
        mode = ImportMode.READ
        try {
            // A null or empty read is thrown like any other failure, so it is reported with mode
            // READ.
            val data = readBlock() ?: error("unreadable")
            if (data.isEmpty()) error("empty file")

            if (decrypt) {
                val text = withContext(IoDispatcher.dispatcher, DecodeBlock(data, null, 2))
                // Invalid decrypted content aborts quietly: no error message and no pending
                // dialog. The finally block still clears the busy flag.
                if (!ContentValidator.isValid(context, text)) {
                    viewModel.setStatusMessage(null)
                    viewModel.requestQueue.clear()
                    viewModel.requestSlot.update(0)
                    return
                }
            }

            // Switched before the upload so failure analytics show which stage failed.
            mode = ImportMode.UPLOAD
            // Measured from here, elapsedMs covers the upload and duplicate lookup, not reading or
            // decryption.
            startTime = System.currentTimeMillis()
            val upload = viewModel.repository.uploadDocumentPdf(
                PaperTools.sanitizeFileName(fileName),
                data,
                UploadCallback(16, cf),
            )
            viewModel.setStatusMessage(null)

            val duplicate = viewModel.findDuplicate(upload.document)
            viewModel.pendingDialog.setValue(
                PendingAdd(
                    upload = upload,
                    duplicate = duplicate,
                    fileName = fileName,
                    elapsedMs = System.currentTimeMillis() - startTime,
                    inputBytes = data.size.toLong(),
                ),
            )
        } catch (e: Exception) {
            withContext(CleanupContext, LibraryRefreshTask(viewModel, null, 0))
            Analytics.trackPdfAddFailed(mode.kind, Analytics.classifyError(e), AddSource.ADD_BUTTON)
            // Cleanup and analytics run first, then cancellation propagates without an error
            // message.
            if (e is CancellationException) throw e
            viewModel.showErrorMessage(R.string.library_add_failed, e)
        } finally {
            viewModel.setBusy(false)
            if (viewModel.currentDialog() == null && scope.isActive) {
                viewModel.showNextPending()
            }
        }
    }
}
