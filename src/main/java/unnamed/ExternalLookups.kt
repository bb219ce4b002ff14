package unnamed

/**
 * The lookup of a cited DOI beyond the saved library, shared as [instance]: the account's
 * reference catalog, then the preprint server (arXiv DOIs) or the DOI metadata server.
 */
class ExternalLookups(private val servers: ReferenceServers) {
    /** The reference that [key], a DOI, names, found through [store]'s catalog or else [servers]. */
    suspend fun lookup(store: AccountStore, key: String): FetchOutcome<ReferenceMetadata> =
        CatalogMatcher.lookupOnline(ReferenceContext(key, key), ReferenceOptions(store, servers), true)

    companion object {
        /** Lookups on the servers that the settings name. */
        val instance = ExternalLookups(ReferenceServers.create())
    }
}
