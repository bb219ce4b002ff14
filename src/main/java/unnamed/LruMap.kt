package unnamed

/**
 * A [LinkedHashMap] that keeps at most [maxEntries] entries, dropping the eldest (least recently
 * used with [accessOrder]) on insertion.
 */
class LruMap<K, V>(
    initialCapacity: Int,
    loadFactor: Float,
    accessOrder: Boolean,
    private val maxEntries: Int,
) : LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxEntries
}
