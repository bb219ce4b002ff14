package unnamed

/** Looks citation entries up on the server by their ids. */
interface SourceIdResolver {
    /** A map from each resolved entry's key to its citation for context; keys not resolved are missing. */
    suspend fun resolveSourceIds(items: List<CitationEntry>, context: CitationStyleSpec?): Any?
}
