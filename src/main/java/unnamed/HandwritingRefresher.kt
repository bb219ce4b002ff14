/*
 * kind selects the job: 0 waits four seconds, rebuilds the index for the file and logs and
 * swallows any failure, returning Unit; any other kind searches the file for a query.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.delay

/** Refreshes the ink index after a delay, or searches it for a query. */
class HandwritingRefresher(
    private val context: Context,
    private val file: File,
    private val kind: Int,
) {
    suspend fun refresh(input: Any?): Any? {
        if (kind == 0) {
            delay(4000L)
            try {
                PdfInkIndexer.refreshIndex(context, file)
            } catch (e: Throwable) {
                Log.w("SampleAppHandwriting", "refresh failed", e)
            }
            return Unit
        }
        // input must be a String here or the cast throws; without ink models the search returns an
        // empty list.
        val query = input as String
        if (!InkModels.isAvailable(context)) {
            return emptyList<Any>()
        }
        val searchSource = SearchDataSource(context)
        val absolutePath = file.absolutePath
        return searchSource.search(query, absolutePath)
    }
}
