package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/** A server endpoint that named entries are fetched from. */
class Endpoint(@JvmField val baseUrl: String)

/** Receives a fetch's progress: the step reached and the time since it started. */
fun interface ProgressSink {
    fun progress(step: Int, elapsedMillis: Long)
}

/** "Abstract" alone or with its text after a stop or colon ("Abstract. We show ..."); group 1 is that text. */
private val ABSTRACT_START = Regex("(?i)abstract(?:\\s*[.:\u2014\u2013-]\\s*(.*))?\\s*")

/** A caption's label at its start: "Figure 2", "Fig. 2" or "Table 1". */
private val CAPTION_LABEL = Regex("(?i)^\\s*(figure|fig\\.|table)\\s*\\d+")

/**
 * Builds the reading AST of [document] from the layout of its pages ([PdfPageCache.layoutPage]):
 * `{"fileId", "blocks": [{"id", "kind", "text", "sectionPath", "quads", "lineMap"}], "outline",
 * "artifacts"}`, [source] being the fileId. A block has one quad per line, in page space (points,
 * y up) with "top_left" holding the smaller and "bottom_right" the larger coordinates and "page"
 * 1-based; the lineMap entry at the same position gives the line's page index, its share of the
 * block's text and its font size. Running heads and footers are blocks of kind "headerFooter" and
 * go to [sink] as [StampPages]. A page without body text is a block of kind "pageImage" ([pageImageBlock]). A labelled
 * caption whose figure or table [DefaultAuthSettings.assignRegions] finds among the pages' graphics
 * ([PageGraphics], grouped by [DefaultAuthSettings.buildPageLayout]) holds its box as "region". The artifacts are the "abstract" and a "figure" or "table" for each
 * labelled caption. [preload] gets the AST of the first page as soon as that page is laid out.
 * The build runs on the default dispatcher, off the caller's thread.
 */
object CompositionKey {
    private val client by lazy { OkHttpClient() }

    /** The key of a coroutine context's job. */
    @JvmField
    val jobKey: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job

    /** Where [fetch] reports each step, if set. */
    @JvmField
    var progressSink: ProgressSink? = null

    /** Fetches [name] from [endpoint] and hands its body, through [transform], to [onResult] with the time taken. */
    suspend fun fetch(endpoint: Endpoint, name: String, onResult: (Any?, Long) -> Any?, transform: DrawFunction): Any? {
        val startTime = System.currentTimeMillis()
        val sink = progressSink
        var step = 0
        sink?.progress(step++, 0)
        val body = withContext(Dispatchers.IO) {
            client.newCall(okhttp3.Request.Builder().url(endpoint.baseUrl + name).build()).execute().use { it.body?.string() }
        }
        val elapsed = System.currentTimeMillis() - startTime
        sink?.progress(step, elapsed)
        return onResult(transform.invoke(body), elapsed)
    }

    suspend fun buildAst(
        document: PdfPageCache,
        source: String,
        preload: ((ByteArray) -> Unit)?,
        sink: ((StampPages) -> Unit)?,
    ): ByteArray = withContext(Dispatchers.Default) {
        val outline = document.getOutline()
        val blocks = ArrayList<JSONObject>()
        val stamps = LinkedHashMap<Int, List<String>>()
        // The open headings with their depths: "3.2 Results" is at depth 2, an unnumbered heading at 1.
        val sections = ArrayList<Pair<Int, String>>()
        for (pageIndex in 0 until document.getPageCount()) {
            val layout = document.layoutPage(pageIndex)
            val text = document.getPageText(pageIndex)
            val boxes = document.getCharBoxes(pageIndex)
            val body = layout.blocks.filterIsInstance<LayoutBlock>()
            if (body.isEmpty()) blocks += pageImageBlock(pageIndex, document.getPageSize(pageIndex), sections.map { it.second })
            for (block in body) {
                if (block.b == BlockType.HEADING) {
                    val depth = PaperDocument.NUMBERED_HEADING.matchEntire(block.c)?.groupValues?.get(1)?.split('.')?.size ?: 1
                    while (sections.isNotEmpty() && sections.last().first >= depth) sections.removeAt(sections.size - 1)
                    sections += depth to block.c
                }
                blocks += astBlock(block, block.b.name.lowercase(), sections.map { it.second }, text, boxes)
            }
            val margins = layout.secondaryBlocks.filterIsInstance<LayoutBlock>()
            for (block in margins) blocks += astBlock(block, "headerFooter", emptyList(), text, boxes)
            if (margins.isNotEmpty()) stamps[pageIndex] = margins.map { it.c }
            if (pageIndex == 0) preload?.invoke(astJson(source, blocks, outline))
        }
        if (stamps.isNotEmpty()) sink?.invoke(StampPages(stamps))
        // Each labelled caption's figure or table, as the figure finder places it among the graphics
        // of the caption's page; the PDF's graphics are read only for those pages.
        val captions = blocks.mapNotNull { block ->
            captionBox(block)?.let { (page, box) -> FigureCaption(block.getString("id"), page - 1, box, ReadingModeExporter.captionKind(block.getString("text"))) }
        }
        if (captions.isNotEmpty()) {
            val graphics = document.fileDescriptor?.let { fd -> PageGraphics.read(fd, captions.map { it.page }.toSet()) }.orEmpty()
            // The finder works on each page as it shows (turned and cropped as drawn); a region goes back to the page's space.
            val shown = captions.map { caption -> graphics[caption.page]?.let { FigureCaption(caption.id, caption.page, it.shown(caption.box), caption.kind) } ?: caption }
            val figureLayouts = HashMap<Int, FigurePageLayout>()
            for ((pageIndex, page) in graphics) {
                val size = document.getPageSize(pageIndex)
                figureLayouts[pageIndex] = DefaultAuthSettings.buildPageLayout(ArrayList(page.boxes.map(page::shown)), size.width * size.height.toFloat(),
                    LayoutBox(0f, 0f, size.width.toFloat(), size.height.toFloat()), page.images.toBooleanArray())
            }
            val regions = DefaultAuthSettings.assignRegions(ArrayList(shown), figureLayouts).boxes
            val pages = captions.associate { it.id to it.page }
            for (block in blocks) regions[block.getString("id")]?.let { block.put("region", boxJson(graphics[pages[block.getString("id")]]?.unshown(it) ?: it)) }
        }
        astJson(source, blocks, outline)
    }
}

/**
 * One AST block of [block]. A line runs from its first character to the page text's next line
 * break; its quad is the union of its characters' boxes ([boxes] as [PdfPageCache.getCharBoxes]
 * gives them) and its font size their median height. A line without boxes is left out.
 */
private fun astBlock(block: LayoutBlock, kind: String, sectionPath: List<String>, pageText: String, boxes: FloatArray): JSONObject {
    val quads = JSONArray()
    val lineMap = JSONArray()
    block.g.forEachIndexed { index, line ->
        if (line.b < 0) return@forEachIndexed
        var end = line.b
        while (end < pageText.length && pageText[end] != '\n' && pageText[end] != '\r') end++
        var x0 = Float.MAX_VALUE
        var y0 = Float.MAX_VALUE
        var x1 = -Float.MAX_VALUE
        var y1 = -Float.MAX_VALUE
        val heights = ArrayList<Float>()
        for (char in line.b until minOf(end, boxes.size / 4)) {
            val q = char * 4
            if (boxes[q + 2] - boxes[q] <= 0f && boxes[q + 3] - boxes[q + 1] <= 0f) continue
            x0 = minOf(x0, boxes[q])
            y0 = minOf(y0, boxes[q + 1])
            x1 = maxOf(x1, boxes[q + 2])
            y1 = maxOf(y1, boxes[q + 3])
            heights += boxes[q + 3] - boxes[q + 1]
        }
        if (heights.isEmpty()) return@forEachIndexed
        quads.put(
            JSONObject()
                .put("top_left", JSONObject().put("x", x0.toDouble()).put("y", y0.toDouble()))
                .put("bottom_right", JSONObject().put("x", x1.toDouble()).put("y", y1.toDouble()))
                .put("page", line.a + 1),
        )
        // The block's text joins its lines with one space, counted with the line before it, so
        // the shares add up to the text's length.
        val share = pageText.substring(line.b, end).trim().length + if (index < block.g.size - 1) 1 else 0
        lineMap.put(JSONObject().put("pageIndex", line.a).put("utf16Length", share).put("fontSize", FontWeights.median(heights).toDouble()))
    }
    return JSONObject()
        .put("id", block.a)
        .put("kind", kind)
        .put("text", block.c)
        .put("sectionPath", JSONArray(sectionPath))
        .put("quads", quads)
        .put("lineMap", lineMap)
}

/** The "pageImage" block of [pageIndex], a page without body text: no text, one quad over the whole page ([size] in points). */
private fun pageImageBlock(pageIndex: Int, size: android.util.Size, sectionPath: List<String>): JSONObject =
    JSONObject()
        .put("id", "page-${pageIndex + 1}")
        .put("kind", "pageImage")
        .put("text", "")
        .put("sectionPath", JSONArray(sectionPath))
        .put(
            "quads",
            JSONArray().put(
                JSONObject()
                    .put("top_left", JSONObject().put("x", 0.0).put("y", 0.0))
                    .put("bottom_right", JSONObject().put("x", size.width.toDouble()).put("y", size.height.toDouble()))
                    .put("page", pageIndex + 1),
            ),
        )
        .put("lineMap", JSONArray().put(JSONObject().put("pageIndex", pageIndex).put("utf16Length", 0).put("fontSize", 0.0)))

/** The AST's bytes: [blocks] so far, the outline and the artifacts found in them. */
private fun astJson(source: String, blocks: List<JSONObject>, outline: List<OutlineItem>): ByteArray =
    JSONObject()
        .put("fileId", source)
        .put("blocks", JSONArray(blocks))
        .put("outline", outlineJson(outline))
        .put("artifacts", JSONArray(listOfNotNull(abstractArtifact(blocks)) + captionArtifacts(blocks)))
        .toString()
        .toByteArray(Charsets.UTF_8)

/** The flattened [items] nested again by depth: `[{"title", "page", "children"}]`, page 1-based. */
private fun outlineJson(items: List<OutlineItem>): JSONArray {
    val roots = JSONArray()
    // The children arrays of the last item at each depth.
    val open = ArrayList<JSONArray>()
    for (item in items) {
        val node = JSONObject().put("title", item.title).put("page", item.pageIndex + 1).put("children", JSONArray())
        // An item deeper than its parent's depth + 1 (under a skipped untitled bookmark) goes
        // under the last open item.
        while (open.size > item.depth) open.removeAt(open.size - 1)
        (open.lastOrNull() ?: roots).put(node)
        open += node.getJSONArray("children")
    }
    return roots
}

/**
 * The "abstract" artifact: the text after "Abstract." opening a block, or else the paragraphs
 * that follow a block reading "Abstract"; null when there is none.
 */
private fun abstractArtifact(blocks: List<JSONObject>): JSONObject? {
    val body = blocks.filter { it.getString("kind") != "headerFooter" }
    for ((index, block) in body.withIndex()) {
        val match = ABSTRACT_START.matchEntire(block.getString("text")) ?: continue
        val content = match.groupValues[1].ifBlank {
            body.drop(index + 1).takeWhile { it.getString("kind") == "paragraph" }.joinToString(" ") { it.getString("text") }
        }
        if (content.isBlank()) return null
        return JSONObject().put("type", "abstract").put("id", "abstract").put("content", content)
    }
    return null
}

/**
 * A "figure" or "table" artifact for each labelled caption ([captionBox]), typed by the reading-mode
 * export's caption rule: the block's id, its text as "content", its first line's "page" and as
 * "bbox" the box of the figure or table that the figure finder gave it ("region"), or else the
 * caption's own box.
 */
private fun captionArtifacts(blocks: List<JSONObject>): List<JSONObject> = blocks.mapNotNull { block ->
    val (page, box) = captionBox(block) ?: return@mapNotNull null
    JSONObject()
        .put("type", if (ReadingModeExporter.captionKind(block.getString("text")) == CaptionKind.TABLE) "table" else "figure")
        .put("id", block.getString("id"))
        .put("content", block.getString("text"))
        .put("page", page)
        .put("bbox", block.optJSONObject("region") ?: boxJson(box))
}

/**
 * The 1-based page of a caption block that opens with its label ([CAPTION_LABEL]) and the box of
 * its lines on that page, its first line's; null for other blocks and a caption without lines.
 */
private fun captionBox(block: JSONObject): Pair<Int, LayoutBox>? {
    if (block.getString("kind") != "caption") return null
    if (!CAPTION_LABEL.containsMatchIn(block.getString("text"))) return null
    val quads = block.getJSONArray("quads")
    if (quads.length() == 0) return null
    val page = quads.getJSONObject(0).getInt("page")
    val lines = (0 until quads.length()).map { quads.getJSONObject(it) }.filter { it.getInt("page") == page }
    val corner = { name: String, axis: String -> lines.map { it.getJSONObject(name).getDouble(axis).toFloat() } }
    return page to LayoutBox(corner("top_left", "x").min(), corner("top_left", "y").min(), corner("bottom_right", "x").max(), corner("bottom_right", "y").max())
}

/** [box] as a quad's corners, "top_left" and "bottom_right". */
private fun boxJson(box: LayoutBox): JSONObject =
    JSONObject()
        .put("top_left", JSONObject().put("x", box.left.toDouble()).put("y", box.top.toDouble()))
        .put("bottom_right", JSONObject().put("x", box.right.toDouble()).put("y", box.bottom.toDouble()))
