package unnamed

/**
 * A list the user pages through: positionKey names the position now shown, currentIndex the item
 * shown and count the items; prefetch readies the item at an index before it is shown.
 */
interface ItemList {
    fun positionKey(): Int

    fun currentIndex(): Int

    fun count(): Int

    suspend fun prefetch(index: Int)
}
