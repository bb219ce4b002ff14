package unnamed

/** Citations resolved for a style, keyed by citation id in the order they were asked for. */
data class CitationResult(
    @JvmField val style: CitationStyleSpec,
    @JvmField val packets: List<QueryPacket>,
    @JvmField val citations: Map<String, Citation>,
    /** Whether the latest server data was asked for rather than cached data. */
    @JvmField val forceLatest: Boolean,
)
