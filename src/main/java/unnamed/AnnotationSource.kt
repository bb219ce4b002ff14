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
 * "lineMap"}]}); null when there is no such file.
 */
fun loadAnnotationSource(path: String): AnnotationSource? {
    val file = File(path)
    if (!file.isFile) return null
    val array = JSONObject(file.readText()).optJSONArray("blocks") ?: JSONArray()
    val blocks = ArrayList<SourceBlock>()
    for (index in 0 until array.length()) {
        val block = array.optJSONObject(index) ?: continue
        val id = block.optString("id")
        if (id.isEmpty()) continue
        val quads = block.optJSONArray("quads") ?: JSONArray()
        val lineMap = block.optJSONArray("lineMap")
        val rects = ArrayList<SourceRect>()
        val lengths = ArrayList<Int>()
        for (q in 0 until quads.length()) {
            val quad = quads.getJSONObject(q)
            val line = lineMap?.optJSONObject(q)
            // As in BlockJsonParser: the line's 0-based pageIndex when given, else the quad's 1-based page.
            val page = if (line != null && line.has("pageIndex")) line.getInt("pageIndex") + 1 else quad.getInt("page")
            val topLeft = quad.getJSONObject("top_left")
            val bottomRight = quad.getJSONObject("bottom_right")
            rects.add(
                SourceRect(page, topLeft.getDouble("x"), topLeft.getDouble("y"), bottomRight.getDouble("x"), bottomRight.getDouble("y")),
            )
            if (line != null && line.has("utf16Length")) lengths.add(line.getInt("utf16Length"))
        }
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
