package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Line thickness of an underline on the page view, in page points. */
private const val UNDERLINE_POINTS = 1.5f

/** Colour of a new underline (ARGB), as the repository gives one without a store. */
private const val UNDERLINE_COLOR = -13207072

/** The colour (ARGB) of a new annotation of [kind]: an underline's blue, else the highlight's yellow. */
internal fun newAnnotationColor(kind: String) = if (kind == "underline") UNDERLINE_COLOR else AnnotationColors.defaultHighlight

/** Where [view] draws page [index] in [viewport]: its scale and the offset that puts it in place; null when it is not laid out. */
internal fun pageTarget(view: MarginStripView, index: Int, viewport: Viewport): RenderParams? {
    val rect = view.pageLayout?.holder?.get(index) ?: return null
    return RenderParams(
        index, viewport.scale,
        viewport.offsetX - rect.left * viewport.scale, viewport.offsetY - rect.top * viewport.scale,
        viewport.width, viewport.height,
    )
}

/**
 * Shows the saved annotations of the controller on its page view: those on the pages that
 * [viewport] shows, of the kinds not hidden, each rect mapped from the page to the view as
 * [showSearchHit] maps a hit.
 */
suspend fun AnnotationController.showAnnotations(viewport: Viewport? = pageView?.viewport) {
    val view = pageView ?: return
    val cache = pdfCache ?: return
    val hidden = enabledTools
    val shown = ArrayList<Annotation3>()
    val pages = viewport?.let { view.pageLayout?.visiblePages(it) }.orEmpty()
    for (highlight in annotationStore.annotations) {
        if (highlight.pageIndex !in pages || hidden.contains(highlight.kind)) continue
        val target = pageTarget(view, highlight.pageIndex, viewport!!) ?: continue
        for (rect in highlight.pageRects) {
            val bounds = cache.mapPageRect(target, rect as RectF) ?: continue
            shown.add(Annotation3(highlight.id, bounds, highlight.kind, highlight.colorArgb, false, UNDERLINE_POINTS * viewport.scale))
        }
    }
    view.annotations = shown
    view.invalidate()
}

/** Drops the controller's text selection and its boxes on the page view. */
fun AnnotationController.dropSelection() {
    clearSelection()
    pageView?.let { view ->
        view.selectionRects = emptyList<Rect>()
        view.invalidate()
    }
}

/**
 * Marks the page view's text selection as an annotation of [kind] ("highlight" or "underline"),
 * with [comment] as its note when given, in the document's annotation file: the boxes of its
 * characters are its positions and its text a quote anchor, which the anchor writers place later.
 * The selection is dropped.
 */
fun AnnotationController.annotateSelection(kind: String, comment: String? = null) {
    val selection = getCurrentSelection<Any?>() as? SelectionBounds ?: return
    val cache = pdfCache ?: return
    dropSelection()
    scope.launch {
        val page = selection.pageIndex
        val rects = cache.findTextRects(page, selection.selectedRange).map { it as RectF }
        if (rects.isEmpty()) return@launch
        val positions = JSONArray(rects.map {
            AnnotationPosition(page + 1, it.left.toDouble(), it.top.toDouble(), it.right.toDouble(), it.bottom.toDouble()).toJson()
        })
        val extra = JSONObject().put("positions", positions)
        comment?.let { extra.put("comment", it) }
        val anchor = anchorManager?.buildAnchorEntry("", listOf(page), selection.text, null) as JSONObject?
        annotationStore.add(
            kind, listOfNotNull(anchor?.let { AnchorEntry("", it) }), selection.text, page, rects,
            AnnotationAppearance(newAnnotationColor(kind)), extra,
        )
    }
}

/**
 * Moves the sticky note [id] to where it was dropped on the page view, ([x], [y]): to that point
 * of the page under it, through the core's sticky move ([PageRenderer]). The page view then shows
 * the annotations again, so a note dropped off the pages goes back.
 */
fun AnnotationController.moveSticky(id: String, x: Float, y: Float) {
    val view = pageView ?: return
    val cache = pdfCache ?: return
    scope.launch {
        pagePointAt(view, cache, x, y)?.let { (page, point) ->
            annotationStore.transact("move sticky") { bytes ->
                PageRenderer(annotationStore, id, page, point.x.toDouble(), point.y.toDouble()).invoke(bytes) as ByteArray?
            }
        }
        showAnnotations()
    }
}

/**
 * Places a new sticky note, with no text, where the page view was tapped, ([x], [y]): at that
 * point of the page under it, through body 1 of [StickyNoteCoroutine], which selects the new note
 * so it can be dragged at once. The placement tool is laid down.
 */
fun AnnotationController.placeSticky(x: Float, y: Float) {
    disarmPlacement()
    val view = pageView ?: return
    val cache = pdfCache ?: return
    scope.launch {
        val (page, point) = pagePointAt(view, cache, x, y) ?: return@launch
        val place = StickyNoteCoroutine(PagePoint(page, point.x.toDouble(), point.y.toDouble()), this@placeSticky, "", true, null)
        (place as suspend (Any?) -> Any?).invoke(this)
    }
}

/**
 * Adds an annotation of [type] with [text] on [page] (0-based) through the annotation store, as
 * [placeSticky] and [annotateSelection] do: [positions] are its boxes as the annotation file keeps
 * them, [rects] the same boxes in page points; a null [appearance] takes the default highlight
 * colour. COROUTINE_SUSPENDED when it suspends.
 */
fun AnnotationController.createAnnotation(
    type: String, positions: List<AnnotationPosition>, text: String, page: Int, rects: List<RectF>,
    appearance: AnnotationAppearance?, completion: Continuation<Unit>,
): Any? = suspend {
    annotationStore.add(
        type, emptyList(), text, page, rects, appearance ?: AnnotationAppearance(AnnotationColors.defaultHighlight),
        JSONObject().put("positions", JSONArray(positions.map { it.toJson() })),
    )
}.startCoroutineUninterceptedOrReturn(completion)

/** Reads the annotations again from the store; COROUTINE_SUSPENDED when it suspends. */
fun AnnotationController.reload(completion: Continuation<Unit>): Any? = annotationStore.reload(completion)

/** The page under ([x], [y]) on [view] and the point of that page there; null off the pages. */
private suspend fun pagePointAt(view: MarginStripView, cache: PdfPageCache, x: Float, y: Float): Pair<Int, PointF>? {
    val viewport = view.viewport ?: return null
    val page = view.pageLayout?.findPageAt(viewport, x, y) ?: return null
    val target = pageTarget(view, page, viewport) ?: return null
    return (cache.renderRegion(target, x, y) as PointF?)?.let { page to it }
}

/**
 * The effect of [AnnotationLayerKt.AnnotationLayer]: shows the saved annotations on the page view
 * again when [annotations], the [hidden] kinds or the layer's offset change, in the page view's
 * viewport shifted by ([offsetX], [offsetY]).
 */
@Composable
@NonRestartableComposable
fun AnnotationLayerEffect(controller: AnnotationController, annotations: Any?, hidden: Any?, offsetX: Float, offsetY: Float) {
    LaunchedEffect(annotations, hidden, offsetX to offsetY) {
        controller.showAnnotations(controller.pageView?.viewport?.let { it.copy(offsetX = it.offsetX + offsetX, offsetY = it.offsetY + offsetY) })
    }
}

/**
 * The body of [AnnotationOverlay.render]: while [visible], a dialog listing the text of every
 * annotation that [store] keeps, document by document; a dismiss runs [onDismiss].
 */
@Composable
@NonRestartableComposable
fun AnnotationOverlayContent(visible: Boolean, store: AnnotationStore, onDismiss: nv1?) {
    if (!visible) return
    val rows = remember(store) {
        store.directory.listFiles().orEmpty().filter { it.name.endsWith(".json") }.sortedBy { it.name }
            .flatMap { store.getAnnotations(it.name.removeSuffix(".json")) }
    }
    Dialog(onDismissRequest = { onDismiss?.invoke() }) {
        Surface {
            LazyColumn {
                items(rows) { Text(it.text, Modifier.fillMaxWidth().padding(16.dp)) }
            }
        }
    }
}
