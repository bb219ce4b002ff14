package unnamed

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * A text block of a document's reading AST: its id, kind, text, section path, the page rects it
 * covers and, where the AST gives each line's length, one span of its text per rect.
 */
class SourceBlock(
    val id: String,
    val kind: String,
    val text: String?,
    val sectionPath: List<String>,
    val rects: List<SourceRect>,
    val spans: List<BlockSpan>,
) {
    /** The block as the note anchoring sees it, filed under the last heading of its section path. */
    fun toAnchorBlock(): AnchorBlock = AnchorBlock(id, sectionPath.lastOrNull(), kind, text, rects, spans)
}

/** A document's text blocks from its reading AST; as a page loader it gives the blocks on a 1-based page. */
class AnnotationSource(val blocks: List<SourceBlock>) : (Int) -> List<AnchorBlock> {
    override fun invoke(page: Int): List<AnchorBlock> =
        blocks.filter { block -> block.rects.any { it.page == page } }.map { it.toAnchorBlock() }

    /** The block with [id], or null. */
    fun block(id: String): SourceBlock? = blocks.firstOrNull { it.id == id }
}

/**
 * Reads the reading AST JSON at [path] ({"blocks": [{"id", "kind", "text", "sectionPath", "quads",
 * "lineMap"}]}), each block's rects and line lengths as [BlockJsonParser] reads them; null when
 * there is no such file.
 */
fun loadAnnotationSource(path: String): AnnotationSource? {
    val file = File(path)
    if (!file.isFile) return null
    val json = file.readText()
    val array = JSONObject(json).optJSONArray("blocks") ?: JSONArray()
    val byId = (0 until array.length()).mapNotNull { array.optJSONObject(it) }.associateBy { it.optString("id") }
    val blocks = ArrayList<SourceBlock>()
    for (layout in BlockJsonParser.parseBlocks(json).blocks) {
        val id = layout.blockId
        val block = byId[id] ?: continue
        if (id.isEmpty()) continue
        val rects = layout.lines.map {
            SourceRect(it.pageIndex + 1, it.rect.left.toDouble(), it.rect.top.toDouble(), it.rect.right.toDouble(), it.rect.bottom.toDouble())
        }
        val lengths = layout.lines.mapNotNull { it.utf16Length }
        // Spans are given only when every line has its length, so each rect has one.
        val spans = ArrayList<BlockSpan>()
        if (lengths.isNotEmpty() && lengths.size == rects.size) {
            var start = 0
            lengths.forEachIndexed { line, length ->
                spans.add(BlockSpan("$id:$line", start, length, 0))
                start += length
            }
        }
        val path = block.optJSONArray("sectionPath")
        val sectionPath = if (path == null) emptyList() else List(path.length()) { path.optString(it) }
        val text = if (block.isNull("text")) null else block.optString("text")
        blocks.add(SourceBlock(id, block.optString("kind"), text, sectionPath, rects, spans))
    }
    return AnnotationSource(blocks)
}
