package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Prefetches items of an [ItemList]: one index ([prefetchAt]), or a body run over the list in a context ([prefetchOn]). */
object ItemPrefetch {
    /** Has [items] prefetch the item at [index]; an index outside the list prefetches nothing. */
    suspend fun prefetchAt(items: ItemList, index: Int) {
        if (index in 0 until items.count()) items.prefetch(index)
    }

    /** Runs [block], a suspend body taking the list, over [items] in [context]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun prefetchOn(items: ItemList, context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context) { (block as suspend (ItemList) -> Any?)(items) }
}
