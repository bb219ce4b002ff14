package unnamed

import android.content.Context
import android.graphics.RectF
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.text.BreakIterator

/**
 * [controller]'s document in reading mode, in [modifier]: the [ReadingScreen] over its blocks as
 * [loadReadingMode] loads them from the reading AST (a note while they load, or why they could
 * not be). The bottom bar opens the search bar (the list moves to the current block holding the
 * query), the outline (in the sidebar, a tap on an entry moves the list to its
 * heading, or else to the first block of its page), the text settings and the exit. A long press on
 * a block's word selects it; the bar's highlight button marks it on the PDF pages through the
 * block's quote anchor ([highlightQuote]). The text under a page's internal links (a contents
 * page's entries) links to where the entry leads ([outlineLinks]); a tap on it moves the list there.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReadingPane(controller: AnnotationController, modifier: Modifier) {
    val reader = controller.pdfCache
    val context = LocalContext.current
    val coroutines = rememberCoroutineScope()
    val scope = remember(coroutines) { object : CoroutineScope2 { override val coroutineContext = coroutines.coroutineContext } }
    fun state(value: Any?) = StateFactory.newState(value)
    val items = remember(reader) { state(null) }
    val metadata = remember(reader) { state(null) }
    val error = remember(reader) { state(null) }
    val anchors = remember(reader) { state(null) }
    LaunchedEffect(reader) {
        if (reader == null) return@LaunchedEffect
        val unused = { state(null) }
        loadReadingMode(anchors, unused(), reader, controller, controller.documentKey, items, unused(), metadata, unused(), unused(), error)
    }
    val blocks = items.value as List<ContentBlock>?
    val ast = metadata.value as JSONObject?
    // The screen's states; the bottom bar shows from the start.
    val states = remember(reader) {
        listOf(null, emptyMap<Any?, Any?>(), true, null, "", null, null, null, null, true, null, false, null, false, false, false, false, false, null, false, false).map { state(it) }
    }
    val (pages, layouts, ready, selection, query) = states
    val (toc, note, selected, details, controls) = states.drop(5)
    val (scroll, searchBar, errorText, layoutIssue, sidebar) = states.drop(10)
    val (settings, marks, annotations, progress, limitAlert) = states.drop(15)
    val empty = states[20]
    LaunchedEffect(blocks) { pages.value = blocks?.map { ReadingPage(it) } }
    val links by produceState(emptyMap<String, List<TextLink>>(), blocks, ast) {
        if (reader != null && blocks != null && ast != null) value = outlineLinks(reader, blocks, ast)
    }
    LaunchedEffect(links) { toc.value = links }
    // An outline entry starts the list anew at its heading.
    val lists = remember(reader) { mutableStateOf(LazyListState()) }
    val list = lists.value
    val listState = remember(list) { tt2(list) }
    val zoom = remember { mg4(1f) }
    val cursor = remember { ng4(0) }
    val matches = remember(blocks, query.value) { matchingBlocks(query.value as String, blocks) }
    LaunchedEffect(matches, cursor.g()) { matches.getOrNull(cursor.g())?.let { list.scrollToItem(it) } }
    val outline = remember(ast) { outlineEntries(ast?.optJSONArray("outline"), 0) }
    LaunchedEffect(outline, blocks) {
        controller.sidebar.items.clear()
        if (blocks != null) controller.sidebar.items.addAll(outline.map { entry ->
            SidebarEntry(entry.title, object : nv1 {
                override fun invoke(): Any? {
                    val target = HeadingLinkResolver(blocks).resolve(entry.pageIndex + 1, entry.title)
                    lists.value = LazyListState(blocks.indexOfFirst { it.id == target?.documentId }.coerceAtLeast(0))
                    return Unit
                }
            })
        })
    }
    val player = remember(blocks) { ReadAloudPlayer(context, sentences(context, blocks.orEmpty())) }
    val onPageChange = remember(list) { object : dw1 { override fun invoke(page: Any?, smooth: Any?): Any? = list.requestScrollToItem(page as Int) } }
    // Highlights the selection of a block through its quote anchor.
    val onAnnotate = remember(controller) {
        object : dw1 {
            override fun invoke(chosen: Any?, style: Any?): Any? {
                val range = chosen as ReadingSelection
                (anchors.value as Map<String, QuoteAnchor>?)?.get(range.page.key)?.let { controller.highlightQuote(it, range.start, range.end) }
                selection.value = null
                return Unit
            }
        }
    }
    val screen = ReadingScreen(
        error.value as String?, false, null, remember { ReadingPageState() }, controller, reader, listState, scope, onPageChange,
        remember(scope) { SearchMatcher(scope, context) }, remember { TextShape() }, remember(scope) { SelectionState2(scope) },
        remember { state(false) }, isSystemInDarkTheme(), emptyList<Any>(), matches, null, null, null, null, null, null, null,
        player, null, false, null, context, true, object : nv1 { override fun invoke(): Any? = controller.exitReadingMode() }, remember { IntArray(1) }, null, true,
        MenuActions(), null, false, TocRow(), controller.documentFile?.path,
        ReaderStyle(ReaderStyle.Colors(MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()), ReaderStyle.Typography(MaterialTheme.typography.labelSmall)),
        pages, layouts, ready, zoom, selection, query, cursor, toc, note, selected, details, controls, scroll, searchBar, errorText,
        layoutIssue, onAnnotate, sidebar, settings, marks, annotations, progress, null, false, 0, 0, limitAlert, empty, null,
    )
    Box(modifier) { screen.invoke(ComposeScope.of(currentComposer), 0) }
}

/** The sentences of [blocks], each numbered by its place and by the index of its block. */
private fun sentences(context: Context, blocks: List<ContentBlock>): List<ReadAloudSentence> {
    val locale = context.resources.configuration.locales[0]
    val sentences = ArrayList<ReadAloudSentence>()
    blocks.forEachIndexed { index, block ->
        val text = block.text ?: return@forEachIndexed
        val breaks = BreakIterator.getSentenceInstance(locale).apply { setText(text) }
        var start = breaks.first()
        var end = breaks.next()
        while (end != BreakIterator.DONE) {
            text.substring(start, end).trim().takeIf { it.isNotEmpty() }?.let {
                sentences += ReadAloudSentence(sentences.size, it, emptyList<Any>(), index, locale.toLanguageTag())
            }
            start = end
            end = breaks.next()
        }
    }
    return sentences
}

/** The typefaces of the reading view with the labels of their chips. */
private val TYPEFACES = listOf(
    TextMeasurer.STANDARD to R.string.reading_typeface_standard,
    TextMeasurer.SERIF to R.string.reading_typeface_serif,
)

/** The line spacings of the reading view with the labels of their chips. */
private val SPACINGS = listOf(
    TextLayout.COMPACT to R.string.reading_spacing_compact,
    TextLayout.STANDARD to R.string.reading_spacing_standard,
    TextLayout.RELAXED to R.string.reading_spacing_relaxed,
)

/**
 * The reading view's settings, each change set in AppSettings and kept in the preferences under
 * the key MendeleyApplication loads it from: the text scale on a slider (0.7 to 2.2), then a chip
 * for each typeface and each line spacing.
 */
@Composable
internal fun ReadingSettings() {
    val prefs = AppSettings.prefs
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.whatsnew_text_size_title), style = MaterialTheme.typography.labelMedium)
        Slider(AppSettings.readingTextScale.floatValue, {
            AppSettings.readingTextScale.floatValue = it
            prefs?.edit()?.putFloat("readingTextScale", it)?.apply()
        }, valueRange = 0.7f..2.2f)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TYPEFACES.forEach { (typeface, label) ->
                FilterChip(AppSettings.readingTypeface.value == typeface, {
                    AppSettings.readingTypeface.value = typeface
                    prefs?.edit()?.putString("readingTypeface", typeface.name)?.apply()
                }, { Text(stringResource(label)) })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SPACINGS.forEach { (spacing, label) ->
                FilterChip(AppSettings.readingLineSpacing.value == spacing, {
                    AppSettings.readingLineSpacing.value = spacing
                    prefs?.edit()?.putString("readingLineSpacing", spacing.name)?.apply()
                }, { Text(stringResource(label)) })
            }
        }
    }
}

/**
 * One block of the reading view, in the text scale, typeface and line spacing of AppSettings (a
 * line [TextLayout.amount] * 11 + 18 high for every 18 of the font's size): a heading in a title
 * style by its level, a figure's or table's caption small and slanted, an equation slanted and
 * centred, a reference small, a list item indented. The [selected] characters are shown marked, the
 * [links] underlined, a tap on one handing it to [onLink]; a long press on a word hands its range
 * to [onSelect].
 */
@Composable
internal fun ReadingBlock(block: ContentBlock, selected: IntRange?, links: List<TextLink>, onLink: (TextLink) -> Unit, onSelect: (Int, Int) -> Unit) {
    val typography = MaterialTheme.typography
    val base = when (block.type) {
        "heading" -> if (block.level == 0) typography.titleLarge else typography.titleMedium
        "figure", "table", "reference" -> typography.bodySmall
        else -> typography.bodyLarge
    }
    val size = base.fontSize * AppSettings.readingTextScale.floatValue
    val style = base.copy(
        fontSize = size,
        lineHeight = size * ((AppSettings.readingLineSpacing.value.amount * 11 + 18) / 18),
        fontFamily = if (AppSettings.readingTypeface.value == TextMeasurer.SERIF) FontFamily.Serif else FontFamily.Default,
        fontStyle = if (block.caption != null || block.type == "equation") FontStyle.Italic else null,
        textAlign = if (block.type == "equation") TextAlign.Center else TextAlign.Unspecified,
    )
    val text = block.text ?: block.caption ?: ""
    val indent = if (HeadingHeuristics.LIST_MARK.a(text)) 16.dp else 0.dp
    val mark = MaterialTheme.colorScheme.secondaryContainer
    val linkStyle = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline))
    val shown = buildAnnotatedString {
        append(text)
        for (link in links) {
            val start = link.start.coerceIn(0, text.length)
            val end = link.end.coerceIn(start, text.length)
            if (start < end) addLink(LinkAnnotation.Clickable(link.documentId, linkStyle) { onLink(link) }, start, end)
        }
        selected?.let { addStyle(SpanStyle(background = mark), it.first, it.last + 1) }
    }
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        shown,
        Modifier.fillMaxWidth().padding(start = indent, top = if (block.type == "heading") 12.dp else 4.dp, bottom = 4.dp)
            .pointerInput(text) {
                detectTapGestures(onLongPress = { point ->
                    layout?.let { val word = it.getWordBoundary(it.getOffsetForPosition(point)); if (!word.collapsed) onSelect(word.start, word.end) }
                })
            },
        style = style,
        onTextLayout = { layout = it },
    )
}

/** The AST's [outline] (`[{"title", "page", "children"}]`, page 1-based) flattened from [depth] on. */
private fun outlineEntries(outline: JSONArray?, depth: Int): List<OutlineItem> =
    (0 until (outline?.length() ?: 0)).flatMap { index ->
        val entry = outline!!.getJSONObject(index)
        listOf(OutlineItem(entry.getString("title"), entry.getInt("page") - 1, depth)) +
            outlineEntries(entry.optJSONArray("children"), depth + 1)
    }

/**
 * Where an outline entry titled [LinkResolver.resolve]'s title on its 1-based page leads among
 * [blocks]: the heading of that title (ignoring case) on that page, else anywhere, else the first
 * block on that page or after it.
 */
class HeadingLinkResolver(private val blocks: List<ContentBlock>) : LinkResolver {
    override fun resolve(page: Int, title: String): BlockLinkTarget? {
        val titled = blocks.filter { it.type == "heading" && it.text?.trim().equals(title.trim(), true) }
        val block = titled.firstOrNull { it.pageNumber == page } ?: titled.firstOrNull()
            ?: blocks.firstOrNull { it.pageNumber >= page } ?: return null
        return BlockLinkTarget(block.id, 0)
    }
}

/**
 * The links, by block id, that [PageMatchMerger] finds for the internal links on the pages of
 * [blocks] ([PdfPageReader.readLinks], a contents page's entries): the text of the line each covers,
 * by the line boxes of the blocks in [ast] ([BlockJsonParser]), leading where [HeadingLinkResolver]
 * finds the entry's title.
 */
suspend fun outlineLinks(reader: PdfPageCache, blocks: List<ContentBlock>, ast: JSONObject): Map<String, List<TextLink>> {
    val lines = ArrayList<OutlineLine>()
    for (page in blocks.filter { it.text != null }.map { it.pageNumber - 1 }.toSortedSet()) {
        for (link in reader.withPage(page) { PdfPageReader().readLinks(it) }.orEmpty()) {
            val box = link.bounds
            lines += OutlineLine(minOf(box.left, box.right), maxOf(box.top, box.bottom), maxOf(box.left, box.right), minOf(box.top, box.bottom), page, link.pageIndex)
        }
    }
    if (lines.isEmpty()) return emptyMap()
    val spans = BlockJsonParser.parseBlocks(ast.toString()).blocks.associate { layout ->
        var offset = 0
        layout.blockId to layout.lines.map { line ->
            val length = line.utf16Length ?: 0
            TextSpanBox(line.pageIndex, line.rect.left, line.rect.top, line.rect.right, line.rect.bottom, offset, length).also { offset += length }
        }
    }
    @Suppress("UNCHECKED_CAST")
    return PageMatchMerger.mergeMatches(lines, blocks, MapLookup(1, spans), HeadingLinkResolver(blocks)) as Map<String, List<TextLink>>
}

/** The positions in [blocks] of those whose text holds [query], ignoring case; none for a blank query. */
private fun matchingBlocks(query: String, blocks: List<ContentBlock>?): List<Int> =
    if (query.isBlank()) emptyList() else blocks.orEmpty().indices.filter { (blocks!![it].text ?: blocks[it].caption ?: "").contains(query, true) }

/**
 * Highlights [start] until [end] of [anchor]'s text where it stands on the PDF pages: the rects of
 * the page text its segments cover ([PageUtils.pairPageRects]) make a highlight on each page they
 * lie on, with the quote's selector as its anchor, stamped by the anchor manager with the PDF's
 * hash. Nothing is made when the quote is on no page.
 */
fun AnnotationController.highlightQuote(anchor: QuoteAnchor, start: Int, end: Int) {
    val cache = pdfCache ?: return
    @Suppress("UNCHECKED_CAST")
    scope.launch {
        val (rects, pages) = PageUtils.pairPageRects(cache, anchor, start, end) as Pair<List<SourceRect>, Map<Int, List<RectF>>>? ?: return@launch
        val selector = anchor.toSelectorJson(start, end) ?: return@launch
        val text = anchor.text.substring(start, end)
        val entry = anchorManager?.buildAnchorEntry(anchor.blockId, pages.keys.toList(), text, selector) as JSONObject? ?: selector
        for ((page, pageRects) in pages) {
            val positions = JSONArray(rects.filter { it.page == page + 1 }.map { AnnotationPosition(it.page, it.x0, it.y0, it.x1, it.y1).toJson() })
            val extra = JSONObject().put("positions", positions).put("blockID", anchor.blockId).put("range", selector.getJSONObject("range"))
            annotationStore.add("highlight", listOf(AnchorEntry("", entry)), text, page, pageRects, AnnotationAppearance(AnnotationColors.defaultHighlight), extra)
        }
    }
}
