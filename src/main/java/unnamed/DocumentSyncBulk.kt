package unnamed

import com.bradania.mendeley.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Downloads every document of [documents] in turn, in [documentSync]'s scope. While it runs, the
 * job stands in the bulk gate, so no second bulk download starts; the gate is cleared however the
 * run ends. A document that fails is counted and the run goes on. [kind] is the variant number the
 * caller passes.
 */
class DocumentSyncBulk(
    private val documentSync: DocumentSync,
    private val documents: List<Document>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val repository = documentSync.repository
        val context = repository.appContext
        val job = repository.scope.launch(start = CoroutineStart.LAZY) {
            var done = 0
            var failed = 0
            try {
                for (document in documents) {
                    repository.showMessage(context.getString(R.string.library_downloading, StringUtils.ellipsize(40, document.title)))
                    try {
                        documentSync.downloadDocument(document, false).first.close()
                        done++
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failed++
                    }
                }
                repository.showMessage(
                    if (failed == 0) context.getString(R.string.library_bulk_download_done, done)
                    else context.getString(R.string.library_bulk_download_failed, done, failed)
                )
            } catch (e: CancellationException) {
                repository.showMessage(context.getString(R.string.library_bulk_download_cancelled, done))
                throw e
            } finally {
                documentSync.bulkGate.setValue(null)
            }
        }
        // The job is started only once it holds the gate, so its own clearing always comes last.
        documentSync.bulkGate.setValue(job)
        job.start()
    }
}
