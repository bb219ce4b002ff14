package unnamed

import com.bradania.mendeley.reading.AstExtractor.NoTextLayer
import org.json.JSONObject

/** What reading mode shows of a document: its [items], the reading AST as [metadata] and its abstract as [summary]. */
class ReadingModePage(val items: List<ContentBlock>, val metadata: JSONObject, val summary: String?)

/**
 * The reading-mode page of [reader], from the reading AST that [ReadingAstCache] builds or keeps
 * for [documentId] (stamped by the source file of [controller]'s paper): a [ContentBlock] for each
 * block but the running heads and footers. Throws [NoTextLayer] when no block has text. The states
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
    val pages = BlockJsonParser.parseBlocks(json).blocks.associate { it.blockId to it.lines.firstOrNull()?.pageIndex }
    val content = (0 until blocks.length()).map { blocks.getJSONObject(it) }
        .filter { it.getString("kind") != "headerFooter" }
        .mapIndexed { index, block -> contentBlock(index, block, pages[block.getString("id")]) }
    if (content.none { !(it.text ?: it.caption).isNullOrBlank() }) throw NoTextLayer()
    val artifacts = ast.optJSONArray("artifacts")
    val abstract = (0 until (artifacts?.length() ?: 0)).map { artifacts!!.getJSONObject(it) }.firstOrNull { it.getString("type") == "abstract" }
    return ReadingModePage(content, ast, abstract?.getString("content"))
}

/**
 * The content block of AST [block], [index] in reading order: a caption becomes a "figure" or
 * "table" holding it as its caption, a heading's level is its depth in the sections less one, and
 * its page is that of its first line ([pageIndex], 0-based, as BlockJsonParser reads it; page 1
 * when it has none).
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
    return ContentBlock(
        id, null, id, index.toLong(), type, level, null, if (caption) null else text, null, if (caption) text else null,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), page, false, false, null,
    )
}
