package unnamed

/** One citation to resolve; entries with the same key stand for the same cited work. */
class CitationEntry(
    @JvmField val citationKey: String,
    /** The id of the cited work on the reference server; null when it has none. */
    @JvmField val sourceId: String? = null,
    /** The document that cites the work. */
    @JvmField val document: CitingDocument = CitingDocument(false),
) {
    /** The key that identifies the cited work. */
    fun key(): String = citationKey
}

/** A citation as a [BlobStoreLease] resolves it. */
typealias SourceItem = CitationEntry

/** The document a citation stands in; [isLocal] when it is only on this device, so its citations are not looked up on the server. */
class CitingDocument(@JvmField val isLocal: Boolean)
