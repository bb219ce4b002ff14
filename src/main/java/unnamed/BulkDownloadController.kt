package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.work.WorkManager
import kotlin.jvm.internal.Ref

/**
 * The library's side of a bulk download that runs as work: the progress to show, null while none
 * runs, and the host that shows the closing message. [refresh] reloads the synced set of
 * [documentSync], so papers fetched by the work show as local.
 */
class BulkDownloadController(val host: Host, private val documentSync: DocumentSync) {
    /** Where texts come from and where a message is shown. */
    interface Host {
        val context: Context

        fun showMessage(message: String)
    }

    val progress: MutableState<BulkDownloadProgress?> = mutableStateOf(null)

    fun refresh() {
        documentSync.loadSyncState()
    }

    /** Follows the bulk download's work until cancelled, through the collector of kind 3. */
    suspend fun follow() {
        WorkManager.getInstance(host.context).getWorkInfosForUniqueWorkFlow(BulkDownloadWorker.WORK_NAME)
            .collect(DownloadWorkflowCollector(Ref.BooleanRef(), Ref.IntRef(), this, 3))
    }
}
