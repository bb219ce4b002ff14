package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Line thickness of an underline on the page view, in page points. */
private const val UNDERLINE_POINTS = 1.5f

/** Colour of a new underline (ARGB), as the repository gives one without a store. */
private const val UNDERLINE_COLOR = -13207072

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
        val color = if (kind == "underline") UNDERLINE_COLOR else AnnotationColors.defaultHighlight
        annotationStore.add(
            kind, listOfNotNull(anchor?.let { AnchorEntry("", it) }), selection.text, page, rects,
            AnnotationAppearance(color), extra,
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
 * point of the page under it. The placement tool is laid down and the new note is selected, so it
 * can be dragged at once.
 */
fun AnnotationController.placeSticky(x: Float, y: Float) {
    disarmPlacement()
    val view = pageView ?: return
    val cache = pdfCache ?: return
    scope.launch {
        val (page, point) = pagePointAt(view, cache, x, y) ?: return@launch
        val known = annotationStore.annotations.map { it.id }.toSet()
        val position = AnnotationPosition(page + 1, point.x.toDouble(), point.y.toDouble(), point.x.toDouble(), point.y.toDouble())
        annotationStore.add(
            "sticky_note", emptyList(), "", page, listOf(RectF(point.x, point.y, point.x, point.y)),
            AnnotationAppearance(AnnotationColors.defaultHighlight), JSONObject().put("positions", JSONArray(listOf(position.toJson()))),
        )
        annotationStore.annotations.firstOrNull { it.id !in known && it.kind == "sticky_note" }?.let {
            selectAnnotation(it.id)
            pageView?.setSelectedHighlight(it.id)
        }
    }
}

/** The page under ([x], [y]) on [view] and the point of that page there; null off the pages. */
private suspend fun pagePointAt(view: MarginStripView, cache: PdfPageCache, x: Float, y: Float): Pair<Int, PointF>? {
    val viewport = view.viewport ?: return null
    val page = view.pageLayout?.findPageAt(viewport, x, y) ?: return null
    val target = pageTarget(view, page, viewport) ?: return null
    return (cache.renderRegion(target, x, y) as PointF?)?.let { page to it }
}
