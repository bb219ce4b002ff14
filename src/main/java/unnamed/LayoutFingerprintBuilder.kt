package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** The reading AST [text] as JSON, or null when it is no JSON object. */
fun buildJson(text: String): JSONObject? = runCatching { JSONObject(text) }.getOrNull()

/**
 * The layout fingerprint of [paper] from its reading AST [layout] (blocks with "kind", "quads" and
 * "lineMap", as [ReadingAstBuilder] writes them): the commonest page size in millimetres (steps of
 * 5), the page-count bucket, the median gaps of the text (running heads, footers and unknown blocks
 * left out) in percent of the page height, one or two columns of body text, the body font size
 * weighted by line length in half points, and a hash of producer, fonts and page size. No anomaly
 * kinds are counted from [text].
 */
@Suppress("UNUSED_PARAMETER")
fun buildLayout(paper: PageInput, layout: JSONObject?, text: String): LayoutFingerprint {
    val blocks = layout?.optJSONArray("blocks").objects()
    val quads = blocks.map { b -> b.optString("kind") to b.optJSONArray("quads").objects().mapNotNull(::quad) }
    val tags = paper.tags.mapNotNull { it.trim().ifEmpty { null } }.toSortedSet().take(24)
    val mm = { points: Double -> (Math.round(points * 25.4 / 72.0 / 5.0) * 5).toInt() }
    val (width, height) = paper.pageMap.values.groupingBy { mm(it.width) to mm(it.height) }.eachCount()
        .maxByOrNull { it.value }?.key ?: (0 to 0)
    val percent = { v: Double -> Math.round(v.coerceIn(0.0, 1.0) * 100.0).toInt() }
    val bottoms = ArrayList<Int>()
    val tops = ArrayList<Int>()
    val textPages = quads.filter { it.first != "headerFooter" && it.first != "unknown" }.flatMap { it.second }.groupBy { it.page }
    for ((page, boxes) in textPages) {
        val m = paper.pageMap[page] ?: continue
        if (m.height <= 0.0) continue
        bottoms += percent((m.top + m.height - boxes.maxOf { it.bottom }) / m.height)
        tops += percent((m.top + m.height - boxes.minOf { it.top }) / m.height)
    }
    // A page is two-column when its body lines are under half the page wide, on both sides of its middle.
    var checked = 0
    var twoColumn = 0
    for ((page, boxes) in quads.filter { it.first == LayoutFingerprint.BODY_KIND }.flatMap { it.second }.groupBy { it.page }) {
        val m = paper.pageMap[page] ?: continue
        if (boxes.size < 2 || m.width <= 0.0) continue
        checked++
        val middle = m.left + m.width / 2.0
        if (median(boxes.map { it.right - it.left }) < m.width * 0.5 &&
            boxes.any { (it.left + it.right) / 2.0 < middle } && boxes.any { (it.left + it.right) / 2.0 > middle }
        ) twoColumn++
    }
    val weights = HashMap<Double, Int>()
    for (line in blocks.filter { it.optString("kind") == LayoutFingerprint.BODY_KIND }.flatMap { it.optJSONArray("lineMap").objects() }) {
        val size = line.optDouble("fontSize")
        if (size > 0.0) weights.merge(Math.round(size / 0.5) * 0.5, maxOf(line.optInt("utf16Length"), 1), Int::plus)
    }
    val producer = paper.kind?.trim()?.ifEmpty { null }
    val count = paper.pageNumber
    val bucket = if (count < 1) "0" else if (count <= 5) "1-5" else if (count <= 10) "6-10" else if (count <= 20) "11-20" else "21+"
    return LayoutFingerprint(
        producer, paper.id?.trim()?.ifEmpty { null }, tags, width, height, bucket,
        if (checked == 0 || twoColumn * 2 < checked) 1 else 2, weights.maxByOrNull { it.value }?.key ?: 0.0,
        if (bottoms.isEmpty()) 0 else median(bottoms).toInt(), if (tops.isEmpty()) 0 else median(tops).toInt(), 44, "3.6.0",
        emptyMap(), FontHasher.prefix(16, "${producer ?: ""}|${tags.joinToString(",")}|${width}x$height"),
    )
}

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

/** A line's box (corners put in order) and its page, or null when a corner is missing. */
private class FingerprintLine(val left: Double, val top: Double, val right: Double, val bottom: Double, val page: Int)

private fun quad(q: JSONObject): FingerprintLine? {
    val a = q.optJSONObject("top_left") ?: return null
    val b = q.optJSONObject("bottom_right") ?: return null
    val c = listOf(a.optDouble("x"), a.optDouble("y"), b.optDouble("x"), b.optDouble("y"))
    if (c.any { it.isNaN() }) return null
    return FingerprintLine(minOf(c[0], c[2]), minOf(c[1], c[3]), maxOf(c[0], c[2]), maxOf(c[1], c[3]), q.optInt("page"))
}

private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

/** The middle value, the upper one of an even count. */
private fun median(values: List<Number>): Double = values.map { it.toDouble() }.sorted()[values.size / 2]
