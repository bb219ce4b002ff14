package unnamed

/**
 * Updates the stored record that has [item]'s id with the given values; false when no such
 * record is stored.
 */
internal fun itemUpdateStep(
    repository: SyncRepository,
    item: ItemRecord,
): suspend (List<String>, Set<String>) -> Boolean = { values, keys ->
    val id = item.id
    val stored = repository.store.items().firstOrNull { it.id == id }
    if (stored == null) {
        false
    } else {
        // Passes the stored record's id and label, not [item]'s, and returns the client's result.
        repository.client.update(stored.id, stored.label, values, keys, UpdateMode.REPLACE)
    }
}
