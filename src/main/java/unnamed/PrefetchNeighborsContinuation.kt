/*
 * Prefetches the neighbour of the current index through ItemPrefetch, or runs a prefetch on
 * Dispatchers.Default with fixed SessionDefaults.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Unlike prefetchNextIfAvailable, this passes the index even when it is past the last item.
 */
suspend fun prefetchNext(items: ItemList) { ItemPrefetch.prefetchAt(items, items.currentIndex() + 1) }

suspend fun prefetchPrevious(items: ItemList) {
    val policy = PrefetchConfig.policy
    val prev = items.currentIndex() - 1
    if (prev >= 0) ItemPrefetch.prefetchAt(items, prev)
}

suspend fun prefetchNextIfAvailable(items: ItemList) {
    val policy = PrefetchConfig.policy
    val next = items.currentIndex() + 1
    if (next < items.count()) ItemPrefetch.prefetchAt(items, next)
}

suspend fun prefetchOnDefault(items: ItemList) { ItemPrefetch.prefetchOn(items, Dispatchers.Default, SessionDefaults(2, 9, null)) }
