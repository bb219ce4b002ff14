package unnamed

/** One arXiv entry as the arXiv API describes it. */
data class ArxivRecord(
    @JvmField val title: String?,
    @JvmField val authors: List<String>,
    @JvmField val year: Int?,
    @JvmField val doi: String?,
)
