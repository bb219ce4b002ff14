package unnamed

/**
 * What a layout fingerprint reads of a PDF: its producer ([kind]) and creator ([id]), font names
 * ([tags]), page boxes by 1-based page number ([pageMap]) and its page count ([pageNumber]).
 */
class PageInput(
    @JvmField val kind: String?,
    @JvmField val id: String?,
    @JvmField val tags: List<String>,
    @JvmField val pageMap: Map<Int, PageMetric>,
    @JvmField val pageNumber: Int,
)
