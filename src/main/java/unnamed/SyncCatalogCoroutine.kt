package unnamed

import androidx.core.content.edit
import com.bradania.mendeley.sync.BackgroundSyncWorker
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

suspend fun syncCatalog(
    worker: BackgroundSyncWorker,
    accountStore: AccountStore,
    paper: unnamed.CatalogEntry,
    account: NetworkInfo,
    catalogFile: File,
    syncStats: CatalogSyncStats,
): Boolean {
    // The failure is captured rather than thrown, so the gone check and the ink sync still run
    // after a failed annotation sync.
    // A PDF converted from a bundle has no server file whose pages its annotations could follow,
    // so only its ink syncs.
    val annotationResult = runCatching {
        if (paper.bundled) null else unnamed.CatalogFileLock(catalogFile).withLock {
            syncSidecar(
                AnnotationFiles.sidecarFor(catalogFile),
                MendeleySyncContext(accountStore, paper.documentKey, paper.revision, null, false),
                false,
            )
        }
    }
    annotationResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    // Asked for every outcome of the annotation sync, failed or not
    val paperGone = unnamed.PaperGoneCheck.isPaperGone(annotationResult.exceptionOrNull()) {
        accountStore.isDocumentGone(paper.documentKey)
    }
    // A gone paper only drops its key from the account's scoped catalog prefs, and both stats and
    // ink sync are skipped.
    if (paperGone) {
        val accountId = account.id
        val key = paper.id
        val prefs = worker.appContext.getSharedPreferences(
            unnamed.Accounts.scopedName("sync_catalog", accountId),
            0,
        )
        prefs.edit {
            remove(key)
        }
        unnamed.AppLog.log("sync", "paper gone from Mendeley, left the sync catalog file=${paper.id}", "")
        return true
    }
    annotationResult.getOrNull()?.let { result ->
        syncStats.annotationFiles++
        syncStats.annotationsPushed += result.created + result.updated + result.deleted
        syncStats.annotationsPulled += result.downloaded
        syncStats.annotationConflicts += result.conflicts
    }
    annotationResult.exceptionOrNull()?.let { error ->
        // Only the first annotation failure is kept and reported
        if (syncStats.annotationError == null) {
            // The unwrapped error is kept in the stats, while the reporter receives the original
            // one.
            syncStats.annotationError = error.unwrap()
            if (unnamed.Analytics.shouldRetry(error)) {
                val tags = mapOf("area" to "annotation_sync")
                if (unnamed.Crash.sentryStarted) {
                    try {
                        io.sentry.r4.b().s(error, io.sentry.l0()) { scope ->
                            tags.forEach { (key, value) -> scope.setTag(key, value) }
                        }
                    } catch (_: Throwable) {
                        // Reporting must never break the sync
                    }
                }
            }
        }
    }

    // Every path returns true, so callers learn of annotation or ink failures only through
    // syncStats.
    if (!unnamed.AppSettings.inkSyncEnabled()) {
        return true
    }

    try {
        val sidecar = unnamed.InkSidecar(catalogFile)
        unnamed.InkSidecar.loadInkSidecar(sidecar)
        // Ink is scoped to the document only for the active account
        val scope = if (account.id == unnamed.Accounts.activeId()) {
            unnamed.ReadingStateCache.forDocument(paper.documentKey)
        } else {
            // Other accounts sync ink with no document scope.
            null
        }
        val inkData = sidecar.renameSidecar() as ByteArray
        val result = unnamed.InkSyncer(
            accountStore,
            paper.documentKey,
            unnamed.InkSyncStateStore(worker.appContext, account.id),
            scope,
        ).syncInkAndRecord(
            unnamed.InkRequest(
                inkData,
                force = false
            )
        )

        // The sidecar is rewritten only when the syncer returns no error.
        if (result.error == null) {
            unnamed.InkSidecar.applyInkBytes(sidecar, inkData, result.command)
        }
        // Counted whenever sync returns, even with result.error set; only thrown failures reach
        // inkError.
        syncStats.inkFiles++
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Only the first ink failure is kept and reported
        if (syncStats.inkError == null) {
            syncStats.inkError = error.unwrap()
            if (unnamed.Analytics.shouldRetry(error)) {
                val tags = mapOf("area" to "ink_sync")
                if (unnamed.Crash.sentryStarted) {
                    try {
                        io.sentry.r4.b().s(error, io.sentry.l0()) { scope ->
                            tags.forEach { (key, value) -> scope.setTag(key, value) }
                        }
                    } catch (_: Throwable) {
                        // Reporting must never break the sync
                    }
                }
            }
        }
    }
    return true
}
