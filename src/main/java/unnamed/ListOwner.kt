package unnamed

/** Loads the items kept under a key, through [source], into a list of their own. */
class ListOwner(private val source: suspend (Any?) -> Collection<Any?>) {
    /** A new list of the items under [key]. */
    suspend fun loadItems(key: Any?): List<Any?> {
        val items = ArrayList<Any?>()
        items.addAll(source(key))
        return items
    }
}
