package unnamed

import android.graphics.RectF
import java.security.MessageDigest
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/** Version of the glyph addresses written here ("v"). */
private const val GLYPH_ADDRESS_VERSION = 1

/** The glyph address a glyph record sets; null when the record removes the annotation's address. */
val GlyphPatch.glyphAddress: JSONObject?
    get() = json.optJSONObject("glyphs")

/**
 * A PDF page's glyphs: four floats a glyph box (left, lower y, right, upper y in page points, as
 * PdfPageCache.getCharBoxes gives them) and the SHA-1 of the page's text, which a glyph address
 * keeps to tell the same page again.
 */
class PageGlyphs(val boxes: FloatArray, val digest: String) {
    val count: Int get() = boxes.size / 4

    /** True when glyph [index] has a box whose centre lies in one of [rects] (normalized, top above bottom in value). */
    fun centreIn(index: Int, rects: List<RectF>): Boolean {
        val b = index * 4
        // A glyph without a box keeps four zeros.
        if (boxes[b + 2] <= boxes[b] && boxes[b + 3] <= boxes[b + 1]) return false
        val x = (boxes[b] + boxes[b + 2]) / 2f
        val y = (boxes[b + 1] + boxes[b + 3]) / 2f
        return rects.any { x >= it.left && x <= it.right && y >= it.top && y <= it.bottom }
    }
}

/** The glyphs of page [pageIndex] (0-based) of [doc]. */
suspend fun pageGlyphs(doc: PdfPageCache, pageIndex: Int): PageGlyphs {
    val hash = MessageDigest.getInstance("SHA-1").digest(doc.getPageText(pageIndex).toByteArray(Charsets.UTF_8))
    return PageGlyphs(doc.getCharBoxes(pageIndex), hash.joinToString("") { "%02x".format(it) })
}

/**
 * Lands the highlights' glyph addresses on the session's PDF. An annotation whose address still fits
 * every page it is on (same glyph count and text digest) has each of its highlights given the boxes
 * of its glyphs there as glyph characters, and its id joins the session's landed ones. The others
 * are returned as they are, and their positions wait in the session's key cache for
 * [writeGlyphRecords].
 */
suspend fun landAll(ws: WriteSession, highlights: List<StoredHighlight>): List<StoredHighlight> = ws.writeLock.withLock {
    val doc = ws.doc()
    val pages = HashMap<Int, PageGlyphs>()
    val result = ArrayList(highlights)
    for ((id, indices) in highlights.indices.groupBy { highlights[it].id }) {
        val parts = indices.map { highlights[it] }
        val address = parts.first().address
        val copies = if (address == null) null else landParts(doc, pages, parts, JSONObject(address.json))
        if (copies != null) {
            indices.forEachIndexed { n, index -> result[index] = copies[n] }
            ws.landed.add(id)
            ws.keyCache.remove(id)
        } else {
            ws.landed.remove(id)
            ws.keyCache[id] = JSONObject().put("positions", positionsOf(parts)).put("addressed", address != null).toString()
        }
    }
    result
}

/** The highlights of one annotation landed on [address]; null when a page of theirs no longer fits it. */
private suspend fun landParts(
    doc: PdfPageCache,
    pages: MutableMap<Int, PageGlyphs>,
    parts: List<StoredHighlight>,
    address: JSONObject,
): List<StoredHighlight>? {
    val addressPages = address.optJSONArray("pages") ?: return null
    val copies = ArrayList<StoredHighlight>()
    for (part in parts) {
        val entry = (0 until addressPages.length()).map { addressPages.getJSONObject(it) }
            .firstOrNull { it.optInt("page") == part.pageIndex + 1 } ?: return null
        val glyphs = pages.getOrPut(part.pageIndex) { pageGlyphs(doc, part.pageIndex) }
        if (entry.optInt("count") != glyphs.count || entry.optString("digest") != glyphs.digest) return null
        val boxes = ArrayList<RectF>()
        val runs = entry.optJSONArray("runs") ?: JSONArray()
        for (r in 0 until runs.length()) {
            val run = runs.getJSONArray(r)
            for (index in run.getInt(0) until minOf(run.getInt(1), glyphs.count)) {
                val b = index * 4
                // Top above bottom in value, as the highlights' page rects hold them.
                boxes.add(RectF(glyphs.boxes[b], glyphs.boxes[b + 3], glyphs.boxes[b + 2], glyphs.boxes[b + 1]))
            }
        }
        copies.add(StoredHighlight.copy(part, boxes))
    }
    return copies
}

/** The highlights' page rects as the annotation file's positions: [{page (1-based), top_left, bottom_right}]. */
private fun positionsOf(parts: List<StoredHighlight>): JSONArray {
    val positions = JSONArray()
    for (part in parts) {
        for (rect in part.pageRects) {
            rect as RectF
            positions.put(AnnotationPosition(part.pageIndex + 1, rect.left.toDouble(), rect.top.toDouble(), rect.right.toDouble(), rect.bottom.toDouble()).toJson())
        }
    }
    return positions
}

/**
 * Works out glyph addresses for the annotations waiting in the session's key cache: on each page of
 * their positions, the runs of glyphs whose box centres lie in them. One record each
 * ({localId, positions, glyphs}): the address, or null to remove a stale address that no glyph
 * fits any more; an annotation that never had an address and covers no glyph gives none. Records
 * leave the cache as they are made. The address is for the PDF of [sha1], which the records are
 * saved with.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun writeGlyphRecords(ws: WriteSession, sha1: String): List<GlyphPatch> = ws.writeLock.withLock {
    val doc = ws.doc()
    val pages = HashMap<Int, PageGlyphs>()
    val records = ArrayList<GlyphPatch>()
    for ((id, key) in ws.keyCache.entries.toList()) {
        ws.keyCache.remove(id)
        if (id in ws.landed) continue
        val waiting = JSONObject(key)
        val positions = waiting.getJSONArray("positions")
        val address = mintAddress(doc, pages, positions)
        if (address != null || waiting.optBoolean("addressed")) {
            records.add(GlyphPatch(JSONObject().put("localId", id).put("positions", positions).put("glyphs", address ?: JSONObject.NULL)))
        }
    }
    records
}

/** The glyph address ({v, pages: [{page, count, digest, runs: [[start, end)]]}]) of [positions]; null when they cover no glyph. */
private suspend fun mintAddress(doc: PdfPageCache, pages: MutableMap<Int, PageGlyphs>, positions: JSONArray): JSONObject? {
    val rectsByPage = LinkedHashMap<Int, MutableList<RectF>>()
    for (p in 0 until positions.length()) {
        val position = positions.getJSONObject(p)
        val topLeft = position.getJSONObject("top_left")
        val bottomRight = position.getJSONObject("bottom_right")
        val x0 = topLeft.getDouble("x").toFloat()
        val y0 = topLeft.getDouble("y").toFloat()
        val x1 = bottomRight.getDouble("x").toFloat()
        val y1 = bottomRight.getDouble("y").toFloat()
        rectsByPage.getOrPut(position.getInt("page")) { ArrayList() }
            .add(RectF(minOf(x0, x1), minOf(y0, y1), maxOf(x0, x1), maxOf(y0, y1)))
    }
    val addressPages = JSONArray()
    for ((page, rects) in rectsByPage) {
        val glyphs = pages.getOrPut(page - 1) { pageGlyphs(doc, page - 1) }
        val runs = JSONArray()
        var runStart = -1
        for (index in 0..glyphs.count) {
            val inside = index < glyphs.count && glyphs.centreIn(index, rects)
            if (inside && runStart < 0) runStart = index
            if (!inside && runStart >= 0) {
                runs.put(JSONArray().put(runStart).put(index))
                runStart = -1
            }
        }
        if (runs.length() > 0) {
            addressPages.put(JSONObject().put("page", page).put("count", glyphs.count).put("digest", glyphs.digest).put("runs", runs))
        }
    }
    if (addressPages.length() == 0) return null
    return JSONObject().put("pages", addressPages).put("v", GLYPH_ADDRESS_VERSION)
}
