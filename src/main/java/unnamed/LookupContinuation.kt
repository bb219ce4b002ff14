/*
 * Looks up `key`: kind 0 queries DOI ids in the store, and any other kind uses `ExternalLookups`.
 */
package unnamed

class LookupContinuation(
    private val kind: Int,
    private val repository: ReferenceOptions,
    private val key: String,
) {
    suspend fun lookup(): Any? = when (kind) {
        0 -> repository.store.lookupDoiIds(key)
        else -> ExternalLookups.instance.lookup(repository.store, key)
    }
}
