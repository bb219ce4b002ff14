package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bradania.mendeley.sync.BackgroundSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs a library sync soon after a local change: [schedule] queues the background sync worker
 * once, after a delay, replacing one already waiting, so a burst of changes syncs once. A run of
 * that worker holds the [services] that [SyncRunner] syncs.
 */
class SyncCoordinator(context: Context, @JvmField val services: SyncServices) {
    private val appContext: Context = context.applicationContext

    /** Queues a sync of the library [delayMillis] from now. */
    fun schedule(delayMillis: Long) {
        val request = OneTimeWorkRequest.Builder(BackgroundSyncWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(appContext).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val WORK_NAME = "library_sync_soon"

        /** The app's coordinator; null until the app sets one, and then changes sync nothing. */
        @JvmField @Volatile var scheduler: SyncCoordinator? = null
    }
}

/** What a [SyncRunner] syncs: kind 0 refreshes the open library's list, any other kind the fetched papers' annotations and ink (the [worker]'s run). */
class SyncServices(@JvmField val primary: LibraryListSync, private val worker: BackgroundSyncWorker?) {
    val secondary: BackgroundSyncWorker get() = worker!!
}

/** Refreshes [model]'s list from the server; without one, that of the library screen that is open, if any. */
class LibraryListSync(private val model: LibraryViewModel? = null) {
    suspend fun refresh() {
        (model ?: DefaultAuthSettings.cachedLibrary?.get())?.startSync(true, SyncTrigger.MANUAL)?.join()
    }

    companion object {
        /** The library's refresh control: [model]'s sync, as [SyncRunner] kind 0 in its scope. */
        @JvmStatic
        fun start(model: LibraryViewModel) = model.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            SyncRunner(SyncCoordinator(model.appContext, SyncServices(LibraryListSync(model), null)), 0).run()
        }
    }
}
