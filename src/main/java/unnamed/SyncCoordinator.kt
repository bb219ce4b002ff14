package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bradania.mendeley.sync.BackgroundSyncWorker
import java.util.concurrent.TimeUnit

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

/** What a [SyncRunner] syncs: kind 0 refreshes the open library's list, any other kind the fetched papers' annotations and ink. */
class SyncServices(@JvmField val primary: LibraryListSync, @JvmField val secondary: BackgroundSyncWorker)

/** Refreshes the list of the library screen that is open, if any, from the server. */
object LibraryListSync {
    suspend fun refresh() {
        DefaultAuthSettings.cachedLibrary?.get()?.startSync(false, SyncTrigger.AUTOMATIC)?.join()
    }
}
