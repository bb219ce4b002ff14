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
) {
    /** The paper's record as JSON: producer, creator, fonts and page count. */
    fun jsonText(): String = org.json.JSONObject().put("producer", kind).put("creator", id)
        .put("fonts", org.json.JSONArray(tags)).put("pages", pageNumber).toString()
}
