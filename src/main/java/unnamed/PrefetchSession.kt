package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The neighbour prefetch of one viewport that a [PrefetchHost] starts ([PrefetchRunnable], [ReadLoop]
 * kind 25): [PagePrefetcher]'s, run on the default dispatcher; in paged mode the current page's neighbours
 * ([prefetchOnDefault]).
 */
class PrefetchSession internal constructor(private val prefetcher: PagePrefetcher) {
    suspend fun run() {
        if (prefetcher.paged) prefetchOnDefault(prefetcher) else withContext(Dispatchers.Default) { prefetcher.prefetch() }
    }
}
