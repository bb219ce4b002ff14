package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bradania.mendeley.mendeley.MendeleyApiException
import java.io.File
import java.util.concurrent.CancellationException
import org.json.JSONArray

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
        const val KEY_LIST = "list"

        /**
         * The input for [documents] of the account [accountId]; null is the signed-in account. Work
         * input holds at most 10 KB, so the papers' ids and titles go to a file in [context]'s
         * no-backup folder, which the worker reads and deletes when its run ends.
         */
        fun input(context: Context, accountId: String?, documents: List<Document>): Data {
            val list = File.createTempFile("bulk-download", ".json", context.noBackupFilesDir)
            list.writeText(JSONArray(documents.map { JSONArray().put(it.id).put(it.title) }).toString())
            return workDataOf(KEY_ACCOUNT to accountId, KEY_LIST to list.path)
        }
    }

    override suspend fun doWork(): Result {
        val context = applicationContext
        val accountStore = AccountStore(context, inputData.getString(KEY_ACCOUNT))
        val list = File(inputData.getString(KEY_LIST) ?: return Result.failure())
        val papers = JSONArray(list.readText())
        val ids = Array(papers.length()) { papers.getJSONArray(it).getString(0) }
        val titles = Array(papers.length()) { papers.getJSONArray(it).getString(1) }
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
        // Kept until the run ends, so a run that is stopped and started again reads it again.
        list.delete()
        return Result.success(workDataOf("done" to done, "failed" to failed))
    }
}
