package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Characters of context kept on each side of a quote, as QuoteAnchor keeps them. */
private const val QUOTE_CONTEXT = 32

/** Block ids as the anchors use them. */
object BlockIds {
    /** True for the id of an anchor that names no block and stands on its quote alone: a blank id. */
    fun isQuoteOnly(blockId: String): Boolean = blockId.isBlank()
}

/** Where a quote was found in a text ([start] until [end]) and how many characters of its context agreed. */
class QuoteMatch(val start: Int, val end: Int, val score: Int)

/**
 * The best place of [exact] in [text]: a whitespace run in [exact] matches any whitespace run, and
 * of several places the one whose surrounding text agrees most with [prefix] and [suffix] wins, the
 * first on a tie. Null when [exact] is blank or not in [text].
 */
fun findQuote(text: String, exact: String, prefix: String, suffix: String): QuoteMatch? {
    val words = exact.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return null
    val pattern = Regex(words.joinToString("\\s+") { Regex.escape(it) })
    // Context is compared without whitespace, from the quote outwards.
    val before = prefix.filterNot { it.isWhitespace() }
    val after = suffix.filterNot { it.isWhitespace() }
    var best: QuoteMatch? = null
    var match = pattern.find(text)
    while (match != null) {
        val start = match.range.first
        val end = match.range.last + 1
        val left = text.substring(maxOf(0, start - prefix.length - QUOTE_CONTEXT), start).filterNot { it.isWhitespace() }
        val right = text.substring(end, minOf(text.length, end + suffix.length + QUOTE_CONTEXT)).filterNot { it.isWhitespace() }
        val score = left.commonSuffixWith(before).length + right.commonPrefixWith(after).length
        if (best == null || score > best.score) best = QuoteMatch(start, end, score)
        match = pattern.find(text, start + 1)
    }
    return best
}

/**
 * A structural anchor worked out from the document's source for the PDF of [sourceSha1]: the
 * selector that [quote] (the block's text, id and section path) gives for [range] of its text, or
 * the quote [exact] alone when the text does not hold it (null [range]).
 */
class SourceResult(val quote: QuoteAnchor, val range: IntRange?, val exact: String, val sourceSha1: String) {
    /** The anchor as the annotation file holds it. */
    fun toJson(): JSONObject {
        val json = range?.let { quote.toSelectorJson(it.first, it.last + 1) } ?: JSONObject()
            .put("blockID", quote.blockId)
            .put("sectionPath", JSONArray(quote.sectionPath))
            .put("quote", JSONObject().put("exact", exact).put("prefix", "").put("suffix", ""))
            .put("normalizerVersion", 1)
        return json.put("sourceContentSha1", sourceSha1)
    }
}

/** The anchor of a block whose [text] holds [match] (quote and context taken from the text), or [exact] alone when it does not. */
fun sourceResult(blockId: String, sectionPath: List<String>, text: String, match: QuoteMatch?, exact: String, sha1: String): SourceResult =
    SourceResult(QuoteAnchor(blockId, text, ArrayList<Any>(), sectionPath, emptyList<Any>(), sha1), match?.let { it.start until it.end }, exact, sha1)

/**
 * The structural anchor of [blockId] when the block lies on one of [pageIndices] (0-based), quoting
 * [reference] where the block's text holds it; null when the block is on none of them.
 */
fun writeAnchorRecords(
    blockId: String,
    pageIndices: List<Int>,
    handle: LruBitmapCache,
    sourceSha1: String,
    reference: String?,
): SourceResult? {
    val block = handle.blocksForPages(pageIndices.map { it + 1 }).firstOrNull { it.id == blockId } ?: return null
    // AnchorManager builds the handle over its AnnotationSource, which keeps the section paths.
    val sectionPath = (handle.loader as? AnnotationSource)?.block(blockId)?.sectionPath.orEmpty()
    val text = block.text.orEmpty()
    val match = reference?.let { findQuote(text, it, "", "") }
    return sourceResult(blockId, sectionPath, text, match, reference.orEmpty(), sourceSha1)
}

/** The quote of an anchor, when it has one with a non-blank exact text. */
fun quoteOf(anchor: JSONObject): JSONObject? =
    anchor.optJSONObject("quote")?.takeIf { it.optString("exact").isNotBlank() }

/** The block an annotation's structural anchor names and the content hash it was made for; final when made for the current PDF. */
class AnchorSource(val blockId: String, val sourceSha1: String, val isFinal: Boolean)

/** An annotation whose anchor carries a quote, with the source of its structural anchor (null when it names no block yet). */
class StructuralCandidate(val entry: AnchorEntry, val anchorSource: AnchorSource?)

/** The annotations' anchors as the anchor writers pick them out. */
object AnchorRecords {
    /** The anchors with a quote, each with where its structural anchor stands for the PDF of [sha1]. */
    fun structuralCandidates(sha1: String, anchors: List<AnchorEntry>): List<StructuralCandidate> =
        anchors.filter { quoteOf(it.anchor) != null }.map { entry ->
            val blockId = entry.anchor.optString("blockID")
            val sourceSha1 = entry.anchor.optString("sourceContentSha1")
            StructuralCandidate(entry, if (blockId.isEmpty()) null else AnchorSource(blockId, sourceSha1, sourceSha1 == sha1))
        }

    /**
     * Local anchor records for the quoted anchors not yet located in the PDF of [sha1] and not in
     * [pendingIds]; each minted id joins [pendingIds], so a manager locates an annotation once.
     */
    suspend fun mintLocalAnchors(
        anchors: List<AnchorEntry>,
        sha1: String,
        pendingIds: MutableSet<String>,
        text: LocalAnchorText,
    ): List<LocalAnchorPatch> {
        val records = ArrayList<LocalAnchorPatch>()
        for (entry in anchors) {
            if (entry.localId in pendingIds) continue
            // An anchor already located in this very file is left as it is.
            if (entry.anchor.optJSONObject("local")?.optString("sourceContentSha1") == sha1) continue
            val quote = quoteOf(entry.anchor) ?: continue
            records.add(text.locate(entry.localId, quote))
            pendingIds.add(entry.localId)
        }
        return records
    }
}

/**
 * Structural anchors for the candidates not final yet, from the block of [source] that holds each
 * one's quote best (the block it names first, so that it wins a tie), made for the PDF of [sha1].
 * A candidate whose quote is in no block gets none.
 */
fun planStructure(candidates: List<StructuralCandidate>, source: AnnotationSource, sha1: String): List<AnchorPatch> {
    val patches = ArrayList<AnchorPatch>()
    for (candidate in candidates) {
        if (candidate.anchorSource?.isFinal == true) continue
        val quote = quoteOf(candidate.entry.anchor) ?: continue
        val exact = quote.optString("exact")
        val named = candidate.anchorSource?.let { source.block(it.blockId) }
        var bestBlock: SourceBlock? = null
        var best: QuoteMatch? = null
        for (block in listOfNotNull(named) + source.blocks) {
            val text = block.text ?: continue
            val match = findQuote(text, exact, quote.optString("prefix"), quote.optString("suffix")) ?: continue
            if (best == null || match.score > best.score) {
                best = match
                bestBlock = block
            }
        }
        val block = bestBlock ?: continue
        val result = sourceResult(block.id, block.sectionPath, block.text.orEmpty(), best, exact, sha1)
        patches.add(AnchorPatch(JSONObject().put("localId", candidate.entry.localId).put("anchor", result.toJson())))
    }
    return patches
}

/** The text of a PDF's pages that local anchors point into, read from the page cache on first use. */
class LocalAnchorText(private val cache: PdfPageCache) {
    private var pages: List<String>? = null
    private var joined: String? = null

    /** The text of each page, in page order. */
    suspend fun pages(): List<String> =
        pages ?: List(cache.getPageCount()) { cache.getPageText(it) }.also { pages = it }

    /**
     * The local anchor record of [localId] ({localId, positions: [{page (1-based), start, end}], exact})
     * for where the pages hold [quote]; a quote not found gives no positions and a null exact.
     */
    suspend fun locate(localId: String, quote: JSONObject): LocalAnchorPatch {
        val pages = pages()
        // Pages are joined with a line break, so a quote may run on from one page to the next.
        val joined = joined ?: pages.joinToString("\n").also { joined = it }
        val match = findQuote(joined, quote.optString("exact"), quote.optString("prefix"), quote.optString("suffix"))
        val positions = JSONArray()
        if (match != null) {
            var offset = 0
            pages.forEachIndexed { index, page ->
                val start = maxOf(match.start, offset) - offset
                val end = minOf(match.end, offset + page.length) - offset
                if (end > start) positions.put(JSONObject().put("page", index + 1).put("start", start).put("end", end))
                offset += page.length + 1
            }
        }
        val exact: Any = match?.let { joined.substring(it.start, it.end) } ?: JSONObject.NULL
        return LocalAnchorPatch(JSONObject().put("localId", localId).put("positions", positions).put("exact", exact))
    }
}

/** The page text that local anchors of the PDF in [cache] are minted against. */
fun localAnchorBlock(cache: PdfPageCache): LocalAnchorText = LocalAnchorText(cache)

/** The PDF text a local anchor record found its quote as; null when the quote is not in the PDF. */
val LocalAnchorPatch.anchorId: String?
    get() = json.opt("exact") as? String
