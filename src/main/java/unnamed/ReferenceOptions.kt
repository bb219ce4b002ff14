package unnamed

/**
 * What a reference lookup talks to: the account's reference server ([store]) for the catalog and
 * for adding documents, and the preprint and DOI metadata servers ([catalogClient]).
 */
class ReferenceOptions(
    val store: AccountStore,
    val catalogClient: ReferenceServers,
)
