package unnamed

/** One citation to resolve; entries with the same key stand for the same cited work. */
class CitationEntry(@JvmField val citationKey: String) {
    /** The key that identifies the cited work. */
    fun key(): String = citationKey
}
