package com.bradania.mendeley.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import unnamed.AccountPrefs
import unnamed.AccountStore
import unnamed.Accounts
import unnamed.CatalogStore
import unnamed.CatalogSyncStats
import unnamed.ErrorKind
import unnamed.syncCatalog

/**
 * Syncs in the background the annotations and ink of every paper in each signed-in account's sync
 * catalog whose PDF is on this device, one paper after another through syncCatalog. Its output
 * holds the counts of the run and the kinds of the first annotation and ink failures.
 */
class BackgroundSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /** The application context, whose preferences hold the accounts and their catalogs. */
    val appContext: Context = context.applicationContext

    override suspend fun doWork(): Result {
        AccountPrefs.init(appContext)
        val stats = CatalogSyncStats()
        for (account in Accounts.all()) {
            val accountStore = AccountStore(appContext, account.id)
            if (!accountStore.isSignedIn()) continue
            val catalog = appContext.getSharedPreferences(Accounts.scopedName("sync_catalog", account.id), 0).all
            for ((key, value) in catalog) {
                val paper = (value as? String)?.let { CatalogStore.decode(key, it) } ?: continue
                val file = accountStore.getDocumentFile(paper.id)
                if (file.isFile) {
                    syncCatalog(this, accountStore, paper, account, file, stats)
                }
            }
        }
        return Result.success(
            workDataOf(
                "annotationFiles" to stats.annotationFiles,
                "annotationsPushed" to stats.annotationsPushed,
                "annotationsPulled" to stats.annotationsPulled,
                "annotationConflicts" to stats.annotationConflicts,
                "annotationError" to stats.annotationError?.let { ErrorKind.classify(it).value },
                "inkFiles" to stats.inkFiles,
                "inkError" to stats.inkError?.let { ErrorKind.classify(it).value },
            )
        )
    }
}
