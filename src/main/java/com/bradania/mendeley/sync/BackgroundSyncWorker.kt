package com.bradania.mendeley.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.AccountPrefs
import unnamed.AccountStore
import unnamed.Accounts
import unnamed.CatalogStore
import unnamed.CatalogSync
import unnamed.CatalogSyncStats
import unnamed.ErrorKind
import unnamed.LibraryListSync
import unnamed.SyncCoordinator
import unnamed.SyncRunner
import unnamed.SyncServices
import unnamed.syncCatalog

/**
 * Syncs in the background the annotations and ink of every paper in each signed-in account's sync
 * catalog whose PDF is on this device, one paper after another through syncCatalog; the active
 * account's ink syncs carry the papers' reading state (CatalogSync.setupReadingState). Its output
 * holds the counts of the run and the kinds of the first annotation and ink failures.
 */
class BackgroundSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        /** The unique name the periodic work is queued under. */
        const val WORK_NAME = "background-sync"

        /**
         * Queues the sync to run every six hours while the device is online, the first run six hours
         * on; work already queued under [WORK_NAME] keeps its schedule.
         */
        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<BackgroundSyncWorker>(6, TimeUnit.HOURS)
                .setInitialDelay(6, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /** The application context, whose preferences hold the accounts and their catalogs. */
    val appContext: Context = context.applicationContext

    /** The counts of the last [sync]. */
    val stats = CatalogSyncStats()

    /** Syncs each signed-in account's fetched papers through syncCatalog, counting into [stats]. */
    suspend fun sync() {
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
    }

    override suspend fun doWork(): Result {
        AccountPrefs.init(appContext)
        // The ink syncs carry this device's reading state of the active account's papers.
        CatalogSync(CoroutineScope(coroutineContext), appContext).setupReadingState()
        SyncRunner(SyncCoordinator(appContext, SyncServices(LibraryListSync(), this)), 1).run()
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
