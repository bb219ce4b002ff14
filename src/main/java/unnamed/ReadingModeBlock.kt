package unnamed

import android.graphics.RectF
import com.bradania.mendeley.reading.AstExtractor.NoTextLayer
import org.json.JSONObject

/**
 * What reading mode shows of a document: its [items], the reading AST as [metadata], its abstract
 * as [summary] and, by block id, the [anchors] that place a block's text on the PDF pages.
 */
class ReadingModePage(val items: List<ContentBlock>, val metadata: JSONObject, val summary: String?, val anchors: Map<String, QuoteAnchor>)

/**
 * The reading-mode page of [reader], from the reading AST that [ReadingAstCache] builds or keeps
 * for [documentId] (stamped by the source file of [controller]'s paper): a [ContentBlock] for each
 * block but the running heads and footers (the layout's margin blocks and what [TextSegmenter] finds
 * repeated on three or more pages). Throws [NoTextLayer] when no block has text. The states
 * are the loader's, which it sets from the result.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun readingModeBlock(
    controller: AnnotationController?,
    reader: PdfPageCache,
    documentId: String,
    items: MutableStateBox<Any?>,
    sourceName: MutableStateBox<Any?>,
    metadata: MutableStateBox<Any?>,
    summary: MutableStateBox<Any?>,
    finished: MutableStateBox<Any?>,
): ReadingModePage {
    val paper = controller?.document
    val json = String(ReadingAstCache.loadAst(reader, documentId, paper?.sourceFile, paper?.cacheDir, null), Charsets.UTF_8)
    val ast = JSONObject(json)
    val blocks = ast.getJSONArray("blocks")
    val layouts = BlockJsonParser.parseBlocks(json).blocks
    val pages = layouts.associate { it.blockId to it.lines.firstOrNull()?.pageIndex }
    val shown = (0 until blocks.length()).map { blocks.getJSONObject(it) }
        .filter { it.getString("kind") != "headerFooter" }
        .mapIndexed { index, block -> contentBlock(index, block, pages[block.getString("id")]) }
    // Running heads and footers left in the body: the blocks of the segments that TextSegmenter
    // holds back as short texts repeated on three or more pages.
    val repeated = TextSegmenter.buildBlocks(shown, null).heldBack.map { it as CacheEntry<*, *> }
        .filter { it.second === ExcludedKind.INSTANCE }.flatMap { (it.first as TextSegment).blockIds }.toSet()
    val content = shown.filter { it.id !in repeated }
    content.fold(0) { start, block -> block.offset = start; start + (block.text ?: block.caption ?: "").length }
    if (content.none { !(it.text ?: it.caption).isNullOrBlank() }) throw NoTextLayer()
    val artifacts = ast.optJSONArray("artifacts")
    val abstract = (0 until (artifacts?.length() ?: 0)).map { artifacts!!.getJSONObject(it) }.firstOrNull { it.getString("type") == "abstract" }
    val sha1 = controller?.anchorManager?.readSourceSha1()?.ifEmpty { null }
    return ReadingModePage(content, ast, abstract?.getString("content"), quoteAnchors(reader, ast, layouts, sha1))
}

/**
 * The quote anchor of each block of [ast] that [layouts] gives lines for, by block id, made for the
 * PDF of [sha1]: the block's text with a [PageSegment] for each line whose share of the text is
 * known, that share less the space joining it to the next line, found in the text of the line's
 * page from where the page's previous line ended (start -1 when it is not there), with the line's
 * quad, top above bottom, as its bounds. An equation's anchor holds its lines' bounds as its formula
 * regions.
 */
private suspend fun quoteAnchors(reader: PdfPageCache, ast: JSONObject, layouts: List<BlockLayout>, sha1: String?): Map<String, QuoteAnchor> {
    val array = ast.getJSONArray("blocks")
    val blocks = (0 until array.length()).map { array.getJSONObject(it) }.associateBy { it.getString("id") }
    val pageTexts = HashMap<Int, String>()
    val ends = HashMap<Int, Int>()
    return layouts.mapNotNull { layout ->
        val block = blocks[layout.blockId] ?: return@mapNotNull null
        val text = block.getString("text")
        val segments = ArrayList<PageSegment>()
        var offset = 0
        for (line in layout.lines) {
            val share = line.utf16Length ?: break
            val piece = text.substring(offset.coerceAtMost(text.length), (offset + share).coerceAtMost(text.length)).trimEnd()
            val page = pageTexts.getOrPut(line.pageIndex) { reader.getPageText(line.pageIndex) }
            val start = page.indexOf(piece, ends[line.pageIndex] ?: 0).takeIf { it >= 0 } ?: page.indexOf(piece)
            if (start >= 0) ends[line.pageIndex] = start + piece.length
            val quad = line.rect
            segments += PageSegment(line.pageIndex, start, piece.length, offset, emptyList(), emptyList(), RectF(quad.left, quad.bottom, quad.right, quad.top))
            offset += share
        }
        val path = block.getJSONArray("sectionPath")
        layout.blockId to QuoteAnchor(layout.blockId, text, segments, List(path.length()) { path.getString(it) }, emptyList<Any>(), sha1).apply {
            if (block.getString("kind") == "equation") segments.forEach { formulaRegions += FormulaRegion(it.pageIndex, it.bounds) }
        }
    }.toMap()
}

/**
 * The content block of AST [block], [index] in reading order: a caption becomes a "figure" or
 * "table" holding it as its caption, a page image has no text, a heading's level is its depth in the sections less one, and
 * its page is that of its first line ([pageIndex], 0-based, as BlockJsonParser reads it; page 1
 * when it has none). A figure or table holds as its region the box that the AST gives its caption
 * ("region", in page space).
 */
private fun contentBlock(index: Int, block: JSONObject, pageIndex: Int?): ContentBlock {
    val id = block.getString("id")
    val text = block.getString("text")
    val caption = block.getString("kind") == "caption"
    val type = when {
        !caption -> block.getString("kind")
        ReadingModeExporter.captionKind(text) == CaptionKind.TABLE -> "table"
        else -> "figure"
    }
    val page = (pageIndex ?: 0) + 1
    val level = (block.getJSONArray("sectionPath").length() - 1).coerceAtLeast(0)
    val region = block.optJSONObject("region")?.let {
        val topLeft = it.getJSONObject("top_left")
        val bottomRight = it.getJSONObject("bottom_right")
        LayoutBox(topLeft.getDouble("x").toFloat(), topLeft.getDouble("y").toFloat(), bottomRight.getDouble("x").toFloat(), bottomRight.getDouble("y").toFloat())
    }
    return ContentBlock(
        id, null, id, index.toLong(), type, level, null, if (caption || type == "pageImage") null else text, null, if (caption) text else null,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), page, false, false, region,
    )
}
