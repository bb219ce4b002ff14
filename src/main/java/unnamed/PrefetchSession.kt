package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The neighbour prefetch of one viewport that a [PrefetchHost] starts ([PrefetchRunnable], [ReadLoop]
 * kind 25): [PagePrefetcher]'s, run on the default dispatcher.
 */
class PrefetchSession internal constructor(private val prefetcher: PagePrefetcher) {
    suspend fun run() {
        withContext(Dispatchers.Default) { prefetcher.prefetch() }
    }
}
