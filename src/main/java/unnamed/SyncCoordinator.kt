package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bradania.mendeley.sync.BackgroundSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Runs a library sync soon after a local change: [schedule] queues the background sync worker
 * once, after a delay, replacing one already waiting, so a burst of changes syncs once.
 */
class SyncCoordinator(context: Context) {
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
