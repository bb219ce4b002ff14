package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * [controller]'s document in reading mode, in [modifier]: [showSearchContent] over its PDF, keyed by
 * the document, its page images drawn by [PdfPageCache.renderThumbnail] and its figures', tables' and equations' by [PaperDocument.renderTile]. The selection toolbar's highlight and underline mark the selected words on the PDF
 * pages in that style through their block's quote anchor ([highlightQuote]); the exit button leaves reading mode.
 * While the pen is armed, a stroke on a paragraph is kept as its block's ink and snapped to the
 * words under it ([TextLabelPlacer], in the coordinates of the paragraph drawn on), which are
 * highlighted on the PDF pages.
 */
@Composable
fun ReadingPane(controller: AnnotationController, modifier: Modifier) {
    val reader = controller.pdfCache ?: return
    val onAnnotate = remember(controller) {
        object : dw1 {
            override fun invoke(chosen: Any?, style: Any?): Any? {
                val range = chosen as ReadingSelection
                // "Show in PDF" (Ctrl+P) hands the selection's pages: the reader leaves reading mode on the first.
                if (style is List<*>) {
                    (style.firstOrNull() as Int?)?.let { AnnotationController.goToPageIfChanged(controller, it) }
                    return controller.exitReadingMode()
                }
                // The selection bar names the style; the bottom bar's highlight hands an anchor instead.
                range.anchor?.let { controller.highlightQuote(it, range.start, range.end, style as? String ?: "highlight") }
                return Unit
            }
        }
    }
    val onExit = remember(controller) { object : nv1 { override fun invoke(): Any? = controller.exitReadingMode() } }
    // A page image is the page drawn at twice its size in points.
    val renderPage = remember(reader) {
        dw1 { page, continuation ->
            suspend { reader.renderThumbnail(page as Int, reader.getPageSize(page).width * 2, true) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Bitmap?>)
        }
    }
    // A figure's, table's or equation's image is its box of the page, drawn as the page image is; null without a box.
    suspend fun renderBox(block: ContentBlock, box: RectF?): Bitmap? =
        box?.let { controller.document?.renderTile(block.pageNumber - 1, it, reader.getPageSize(block.pageNumber - 1).width * 2) }
    val loadFigure = remember(controller) {
        ew1 { block, _, continuation ->
            suspend { (block as ContentBlock).let { renderBox(it, it.region?.run { RectF(left, top, right, bottom) }) } }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Bitmap?>)
        }
    }
    // An equation's box is that of its formula regions (top above bottom).
    val loadFormula = remember(controller) {
        ew1 { block, regions, continuation ->
            suspend {
                val boxes = (regions as List<*>).map { (it as FormulaRegion).bounds }
                renderBox(block as ContentBlock, if (boxes.isEmpty()) null
                    else RectF(boxes.minOf { it.left }, boxes.minOf { it.bottom }, boxes.maxOf { it.right }, boxes.maxOf { it.top }))
            }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Bitmap?>)
        }
    }
    val density = LocalDensity.current.density
    val ink = remember(controller) {
        ReadingInk().apply {
            model = StrokeViewModel(ReadingDocument(controller), null, controller.scope, BlockInkState(BlockInkStore(), controller.documentKey, "reading"),
                { id -> blocks.find { (it as ContentBlock).id == id } as ContentBlock? }) { page, points ->
                val at = shape.entries[page.id]?.anchor
                if (at != null) TextLabelPlacer(TextLabelParams(mutableStateOf(at), shape), object : nv1 { override fun invoke(): Any? = blocks },
                    controller, 8 * density, density, object : nv1 { override fun invoke(): Any? = anchors },
                    CoroutineScope2.of(controller.scope) as CoroutineScope2, reader).invoke(points.map { PackedOffset(it.position.packed) })
            }
        }
    }
    CompositionLocalProvider(LocalReadingInk provides ink) {
        Box(modifier) {
            showSearchContent(
                reader, controller.documentKey, controller, null, loadFigure, loadFormula, renderPage, null, null, null, null, onAnnotate, null,
                null, true, remember { MenuActions() }, null, null, onExit,
            )
        }
    }
}

/**
 * The reading view's ink: [model] takes the pen's strokes; the reading list sets what it shows, its
 * [blocks], their quote [anchors] by block id and their laid-out texts ([shape]).
 */
class ReadingInk {
    lateinit var model: StrokeViewModel
    var blocks: List<*> = emptyList<Any>()
    var anchors: Map<*, *> = emptyMap<Any, Any>()
    var shape = TextShape()
}

/** The reading view's ink, which [ReadingPane] provides. */
val LocalReadingInk = staticCompositionLocalOf<ReadingInk?> { null }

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

/** The AST's [outline] (`[{"title", "page", "children"}]`, page 1-based) flattened from [depth] on. */
internal fun outlineEntries(outline: JSONArray?, depth: Int): List<OutlineItem> =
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
 * Highlights (or marks as [kind], such as "underline") [start] until [end] of [anchor]'s text where
 * it stands on the PDF pages: the rects of the page text its segments cover
 * ([PageUtils.pairPageRects]) make a highlight on each page they
 * lie on, with the quote's selector as its anchor, stamped by the anchor manager with the PDF's
 * hash. Nothing is made when the quote is on no page.
 */
@JvmOverloads
fun AnnotationController.highlightQuote(anchor: QuoteAnchor, start: Int, end: Int, kind: String = "highlight") {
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
            annotationStore.add(kind, listOf(AnchorEntry("", entry)), text, page, pageRects, AnnotationAppearance(newAnnotationColor(kind)), extra)
        }
    }
}
