package unnamed

import androidx.core.content.edit
import com.bradania.mendeley.sync.BackgroundSyncWorker
import java.io.File

suspend fun syncCatalog(
    worker: BackgroundSyncWorker,
    accountStore: AccountStore,
    paper: unnamed.WrappedValue,
    account: NetworkInfo,
    catalogFile: File,
    syncStats: SyncStats,
): Boolean {
    // The failure is captured rather than thrown, so the gone check and the ink sync still run
    // after a failed annotation sync.
    val annotationResult = runCatching {
        unnamed.CatalogFileLock(catalogFile).withLock {
            accountStore.scopedStore.updateFile(
                account = unnamed.WrappedValue(paper.fileName),
                syncSetting = account,
                context = worker,
            )
        }.value
    }
    // Asked for every outcome of the annotation sync, failed or not
    val paperGone = unnamed.PaperGoneDetector.isGone(annotationResult.exceptionOrNull()) {
        accountStore.isDocumentDeleted(paper.documentId)
    }
    // A gone paper only drops its key from the account's scoped catalog prefs, and both stats and
    // ink sync are skipped.
    if (paperGone) {
        val accountId = account.accountId
        val key = paper.fileName
        val prefs = worker.appContext.getSharedPreferences(
            unnamed.ConfigStore.scopedName("sync_catalog", accountId),
            0,
        )
        prefs.edit {
            remove(key)
        }
        unnamed.Analytics2.log("sync", "paper gone from Mendeley, left the sync catalog file=${paper.fileName}", "")
        return true
    }
    annotationResult.getOrNull()?.let { result ->
        syncStats.annotationFiles++
        syncStats.annotationsPushed += result.pushed
        syncStats.annotationsPulled += result.pulledCreated + result.pulledUpdated + result.pulledDeleted
        syncStats.annotationConflicts += result.conflicts
    }
    annotationResult.exceptionOrNull()?.let { error ->
        // Only the first annotation failure is kept and reported
        if (syncStats.annotationError == null) {
            // The unwrapped error is kept in the stats, while the reporter receives the original
            // one.
            syncStats.annotationError = error.unwrap()
            if (unnamed.ErrorPolicy.isReportable(error)) {
                val tags = mapOf("area" to "annotation_sync")
                if (unnamed.SentryState.initialized) {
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
        sidecar.load()
        // Ink is scoped to the document only for the active account
        val scope = if (account.accountId == unnamed.ConfigStore.activeAccountId()) {
            unnamed.InkScope.forDocument(paper.documentId, paper.revision)
        } else {
            // Other accounts sync ink with no document scope.
            null
        }
        val inkData = sidecar.readBytes()
        val result = unnamed.InkSyncer(
            accountStore,
            paper.documentId,
            unnamed.AccountContext(worker.appContext, account.accountId),
            scope,
        ).sync(
            unnamed.InkRequest(
                inkData,
                pushOnly = false
            )
        )

        // The sidecar is rewritten only when the syncer returns no error.
        if (result.error == null) {
            sidecar.replace(inkData, result.mergedData)
        }
        // Counted whenever sync returns, even with result.error set; only thrown failures reach
        // inkError.
        syncStats.inkFiles++
    } catch (error: Throwable) {
        // Only the first ink failure is kept and reported
        if (syncStats.inkError == null) {
            syncStats.inkError = error.unwrap()
            if (unnamed.ErrorPolicy.isReportable(error)) {
                val tags = mapOf("area" to "ink_sync")
                if (unnamed.SentryState.initialized) {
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
