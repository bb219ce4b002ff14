/*
 * Runs database work either on the raw connection or inside a transaction, and opens a document's
 * PDF by downloading it while a progress message is shown. On success, openPdf hands the three
 * parts of the download result to onReady. On failure, a missing PDF is first tried in the
 * browser. Any other failure is reported to analytics, ErrorSource.current is reset and an error
 * message is shown.
 */
package unnamed

import com.bradania.mendeley.R
import com.bradania.mendeley.mendeley.MendeleyApiException
import com.bradania.mendeley.websnapshot.WebSnapshotPdf.Failed
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [requestMode] directly on the connection, or (with [memberAccount]) inside a transaction.
 * Write transactions sync the change tracker before they start and schedule a refresh after they end.
 */
suspend fun <R> openItemLazily(kind: Int, binder: LibraryDocument, requestItem: TransactionRunner, innerItem: Boolean, memberAccount: Boolean, requestMode: (SqlConnection) -> R): R = if (!memberAccount) requestMode.invoke((requestItem as ConnectionAccess).rawConnection())
    else {
        if (!innerItem) {
            if (!requestItem.inTransaction()) binder.changeTracker().sync()
        }
        // Inner calls use a DEFERRED transaction and outer calls use IMMEDIATE, which matches the
        // sync and the refresh that only outer calls perform.
        val result = requestItem.withTransaction(if (innerItem) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE, TransactionBlock(requestMode))
        if (innerItem) result
        else {
            // This is checked after the block ends, so the refresh is skipped while an enclosing
            // transaction is still open.
            if (!requestItem.inTransaction()) {
                val tracker = binder.changeTracker()
                tracker.refresher.refreshAsync(tracker.refreshStart, tracker.refreshEnd)
            }
            result
        }
    }

suspend fun openPdf(documentSync: DocumentSync, item: Document, useCache: Boolean, onReady: TriFunction, silent: Boolean) {
    val repository = documentSync.repository
    repository.showMessage(repository.appContext.getString(R.string.library_downloading, StringUtils.ellipsize(40, item.title)))
    // runCatching also catches CancellationException, which is why onFailure rethrows it so that
    // cancellation still propagates.
    runCatching<OpenResult> { documentSync.downloadDocument(item, useCache) }
        .onSuccess { result ->
            repository.showMessage(null)
            onReady.apply(result.first, result.second, result.third)
        }
        .onFailure { err ->
            if (err is CancellationException) throw err
            // An item without an attached PDF may still be opened another way on tap.
            if (err is IllegalStateException && err.message == "no PDF attached" && documentSync.openInBrowser(item, TriggerSource.TAP)) {
                repository.showMessage(null)
                // Both failure branches clear ErrorSource.current, so a recorded source is used
                // for one failure only.
                ErrorSource.current = null
            } else {
                // An API 404 maps to "not_found"; every other error takes its key from
                // Analytics.classifyError.
                val key = if (err is MendeleyApiException && err.statusCode == 404) "not_found" else Analytics.classifyError(err).value
                // Download-failure tracking is skipped for silent opens and for Failed errors, but
                // the open-failure event is always sent.
                if (!silent && err !is Failed) Analytics.INSTANCE.trackDownloadFailed(key, false)
                Analytics.INSTANCE.trackPaperOpenFailed(key, ErrorSource.current ?: EntryPoint.LIBRARY, item.id)
                ErrorSource.current = null
                when {
                    err is MendeleyApiException && err.statusCode == 404 -> repository.showMessage(repository.appContext.getString(R.string.library_error_file_gone_from_mendeley))
                    err is Failed -> repository.showMessage(repository.appContext.getString(R.string.web_snapshot_error_render))
                    else -> repository.showError(R.string.library_open_failed, err)
                }
            }
        }
}
