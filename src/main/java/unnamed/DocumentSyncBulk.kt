package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Queues the download of [documents] for the repository's account as unique work, run by
 * BulkDownloadWorker. While the work runs, a job in [documentSync]'s scope stands in the bulk
 * gate, so no second bulk download starts; the gate is cleared once the work is finished, however
 * it ends, or when the job itself is cancelled. [kind] is the variant number the caller passes.
 */
class DocumentSyncBulk(
    private val documentSync: DocumentSync,
    private val documents: List<Document>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val repository = documentSync.repository
        val workManager = WorkManager.getInstance(repository.appContext)
        val request = OneTimeWorkRequestBuilder<BulkDownloadWorker>()
            .setInputData(BulkDownloadWorker.input(repository.appContext, repository.currentAccountId, documents))
            .build()
        val job = repository.scope.launch(start = CoroutineStart.LAZY) {
            try {
                // With KEEP, a bulk download still pending from before goes on and this request is
                // dropped; the gate then waits for that one. Only the first work info counts.
                workManager.enqueueUniqueWork(BulkDownloadWorker.WORK_NAME, ExistingWorkPolicy.KEEP, request).await()
                workManager.getWorkInfosForUniqueWorkFlow(BulkDownloadWorker.WORK_NAME)
                    .first { infos -> infos.firstOrNull()?.state?.isFinished ?: true }
            } finally {
                documentSync.bulkGate.setValue(null)
            }
        }
        // The job is started only once it holds the gate, so its own clearing always comes last.
        documentSync.bulkGate.setValue(job)
        job.start()
    }
}
