package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/** Fetches the document ids of folders, a few at a time, reporting to [callbacks]. */
class MembershipFetcher(
    val retryPolicy: SyncRetryPolicy,
    /** Fetches one folder's document ids. */
    val fetchIds: suspend (String) -> Set<String>,
    val callbacks: MembershipCallbacks,
    val policy: FetchPolicy,
) {
    /**
     * Fetches the folders in order, [MembershipCallbacks.concurrency] at a time. Stops before the
     * next group once the sync is no longer current or a folder failed. Each fetched folder goes
     * to onFetched with version 0, the version of a folder never bumped.
     */
    suspend fun fetch(folderIds: List<String>): MembershipOutcome {
        var status: Any? = null
        var fetched = 0
        var finished = 0
        for (chunk in folderIds.chunked(maxOf(callbacks.concurrency, 1))) {
            if (!callbacks.isCurrent.invoke()) {
                status = Interrupted.INSTANCE
                break
            }
            val results = coroutineScope { chunk.map { folderId -> async { fetchOne(folderId) } }.awaitAll() }
            for (result in results) {
                if (result == null) fetched++ else if (status == null) status = result
            }
            finished += chunk.size
            callbacks.onProgress.invoke(finished)
            if (status != null) break
        }
        return MembershipOutcome(status, emptyList(), fetched > 0, status is RateLimited)
    }

    /** Null once the folder's ids are delivered; else why they could not be. */
    private suspend fun fetchOne(folderId: String): Any? {
        var attempt = 0
        while (true) {
            attempt++
            try {
                val ids = fetchIds(folderId)
                callbacks.onFetched.invoke(folderId, ids, 0L)
                return null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (!retryPolicy.isRetryable(e)) return FetchFailed(e)
                if (attempt >= policy.maxAttempts) return Interrupted.INSTANCE
            }
            delay(policy.retryDelayMs)
            if (!callbacks.isCurrent.invoke()) return Interrupted.INSTANCE
        }
    }
}
