package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bradania.mendeley.mendeley.MendeleyApiException
import java.util.concurrent.CancellationException

/**
 * Downloads the papers named in its input into the account's store, one after another, as
 * DocumentSync.downloadDocument fetches one. Before each paper it reports how many are through,
 * the total and the paper's title; its output counts the papers downloaded and those that failed.
 * A paper that fails is counted and the run goes on.
 */
class BulkDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        /** The unique name the work is queued under. */
        const val WORK_NAME = "library-bulk-download"
        const val KEY_ACCOUNT = "account"
        const val KEY_IDS = "ids"
        const val KEY_TITLES = "titles"

        /** The input for [documents] of the account [accountId]; null is the signed-in account. */
        fun input(accountId: String?, documents: List<Document>): Data = workDataOf(
            KEY_ACCOUNT to accountId,
            KEY_IDS to documents.map { it.id }.toTypedArray(),
            KEY_TITLES to documents.map { it.title }.toTypedArray(),
        )
    }

    override suspend fun doWork(): Result {
        val context = applicationContext
        val accountStore = AccountStore(context, inputData.getString(KEY_ACCOUNT))
        val ids = inputData.getStringArray(KEY_IDS) ?: emptyArray()
        val titles = inputData.getStringArray(KEY_TITLES) ?: emptyArray()
        val exporter = ReadingModeExporter.instance ?: ReadingModeExporter(0)
        var done = 0
        var failed = 0
        for (i in ids.indices) {
            val title = titles[i]
            setProgress(workDataOf("completed" to done + failed, "total" to ids.size, "title" to title))
            try {
                exporter.openAttachment(accountStore, context, ids[i], title, title, null)
                done++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed++
                // As a single open counts it, with a 404 from the API as "not_found".
                val key = if (e is MendeleyApiException && e.statusCode == 404) "not_found" else Analytics.classifyError(e).value
                Analytics.INSTANCE.trackDownloadFailed(key, true)
            }
        }
        return Result.success(workDataOf("done" to done, "failed" to failed))
    }
}
