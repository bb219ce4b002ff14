package unnamed

import org.json.JSONObject

/** The reading AST [text] as JSON, or null when it is no JSON object. */
fun buildJson(text: String): JSONObject? = runCatching { JSONObject(text) }.getOrNull()

/**
 * What [page]'s layout fingerprint reads of the PDF: its producer, creator, page count and the
 * boxes of at most its first 500 pages. The PDF reader gives no font names.
 */
suspend fun ReadingModeExporter.Companion.resolvePaper(page: PdfPageCache): PageInput {
    val meta = page.getMeta()
    val count = page.getPageCount()
    val boxes = LinkedHashMap<Int, PageMetric>()
    for (index in 0 until minOf(count, 500)) {
        val box = page.getPageBoundingBox(index) ?: continue
        boxes[index + 1] = PageMetric(box.left.toDouble(), box.bottom.toDouble(), (box.right - box.left).toDouble(), (box.top - box.bottom).toDouble())
    }
    return PageInput(meta?.producer, meta?.creator, emptyList(), boxes, count)
}
