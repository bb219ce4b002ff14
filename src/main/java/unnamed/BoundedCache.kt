package unnamed

/** At most [capacity] values by key; the least recently used is dropped first. */
class BoundedCache<K, V>(capacity: Int) {
    private val map = LruMap<K, V>(capacity, 0.75f, true, capacity)

    @Synchronized
    operator fun get(key: K): V? = map[key]

    @Synchronized
    fun put(value: V, key: K) {
        map[key] = value
    }
}
