/*
 * Runs one of three suspendable tasks picked by an integer kind: importing an archive into a
 * library view model, passing bytes to an uploader, or syncing a membership list. The owner and
 * source are cast to the types that kind expects, so a mismatched pair throws ClassCastException.
 * Both boolean flags are passed on unchanged to the archive reader, the syncer and the nested byte
 * task.
 */
package unnamed

import com.bradania.mendeley.R

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class ArchiveImportContinuation(
    private val kind: Int,
    private val owner: Any,
    private val source: Any,
    private val skipExisting: Boolean,
    private val forceRefresh: Boolean,
) {
    // The kind selects which of the three bundled tasks this instance runs.
    suspend fun invokeSuspend(): Any? =
        when (this.kind) {
            0 -> importArchive(this.owner as LibraryViewModel, this.source as ArchiveFile)
            1 -> syncBytes(this.owner as WriteScope, this.source as ByteArray)
            else -> syncMemberships(this.owner as MembershipSyncer, this.source as List<*>)
        }

    private suspend fun importArchive(
        viewModel: LibraryViewModel,
        archive: ArchiveFile,
    ) {
        val failed = ImportOutcome.FAILED
        val archiveSource = ImportKind.PACKAGE
        // An empty progress value marks the import as started; the finally block always clears it
        // back to null.
        viewModel.setPendingImport(PendingImport("", 0, 0))
        try {
            val importer = ArchiveImporter(viewModel.appContext, viewModel.accountStore)
            val summary = importer.importEntries(archive.readEntries(this.skipExisting, this.forceRefresh), LibraryActionHandler(viewModel, 2)) as ImportSummary
            viewModel.lastImportSummary.value = summary
            val failures = summary.failures
            val imported = summary.importedCount
            // No failures gives OK, failures with at least one import give PARTIAL (say 3
            // imported, 1 failed), and failures with none imported give FAILED.
            Analytics.instance.trackImportCompleted(archiveSource, if (failures.isEmpty()) ImportOutcome.OK else if (imported > 0) ImportOutcome.PARTIAL else failed, imported)
            // The cache and count are refreshed only after a completed import, never on error.
            viewModel.libraryCache.invalidate()
            viewModel.refreshLibraryCount()
        } catch (ex: CancellationException) {
            Analytics.instance.trackImportCompleted(archiveSource, ImportOutcome.CANCELLED, 0)
            // Rethrowing lets coroutine cancellation propagate; this catch must stay above the
            // generic Exception catch, which would otherwise swallow it.
            throw ex
        } catch (ex: Exception) {
            Analytics.instance.trackImportCompleted(archiveSource, failed, 0)
            viewModel.showError(R.string.archive_import_failed, ex)
        } finally {
            viewModel.setPendingImport(null)
        }
    }

    // Yields null when the uploader's session is closed; otherwise writes the bytes through it on the IO dispatcher.
    private suspend fun syncBytes(
        uploader: WriteScope,
        bytes: ByteArray,
    ): Any? {
        if (uploader.session.isClosed) {
            return null
        }
        return withContext(t93.a, ByteWriteTask(uploader, bytes, this.skipExisting, this.forceRefresh, null, 1))
    }

    private suspend fun syncMemberships(
        syncer: MembershipSyncer,
        list: List<*>,
    ) {
        syncer.sync(list, true, this.skipExisting, this.forceRefresh)
    }
}
