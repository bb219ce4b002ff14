package unnamed

/** Stored items and the client that updates them. */
class SyncRepository(val store: Store, val client: Client) {
    /** Where the items are stored. */
    interface Store {
        fun items(): List<ItemRecord>
    }

    /** Updates an item; true when it was updated. */
    interface Client {
        suspend fun update(id: String, label: String, values: List<String>, keys: Set<String>, mode: UpdateMode): Boolean
    }
}

/** A stored item: its id and label. */
data class ItemRecord(val id: String, val label: String)

/** How an update treats the item's present values. */
enum class UpdateMode {
    /** The given values replace the present ones. */
    REPLACE,
}
