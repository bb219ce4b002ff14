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
        val viewport = view.viewport
        val page = viewport?.let { view.pageLayout?.findPageAt(it, x, y) }
        val target = page?.let { pageTarget(view, it, viewport) }
        val point = target?.let { cache.renderRegion(it, x, y) as PointF? }
        if (page != null && point != null) {
            annotationStore.transact("move sticky") { bytes ->
                PageRenderer(annotationStore, id, page, point.x.toDouble(), point.y.toDouble()).invoke(bytes) as ByteArray?
            }
        }
        showAnnotations()
    }
}
