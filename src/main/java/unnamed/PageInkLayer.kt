package unnamed

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import com.bradania.mendeley.core.BradaniaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Width of the eraser's path on the page view, in pixels. */
private const val ERASER_PIXELS = 16f

/** The ink sidecar of the controller's document, or null before it has a file. */
private val AnnotationController.inkSidecar: InkSidecar?
    get() = documentFile?.let(::InkSidecar)

/** From points of page [index] (y down) to where [view] draws them in [viewport]; null when it is not laid out. */
private fun pageToView(view: MarginStripView, index: Int, viewport: Viewport): Matrix? {
    val target = pageTarget(view, index, viewport) ?: return null
    return Matrix().apply {
        setScale(target.scale, target.scale)
        postTranslate(-target.offsetX, -target.offsetY)
    }
}

/**
 * Keeps a stroke drawn on the page view, its [points] in view pixels, in the document's ink
 * sidecar: on the page under its first point, in that page's points with their times from the
 * stroke's start, with the pen's colour and width, through the core's stroke add. The page view
 * then shows the ink again, and the handwriting index takes in the page.
 */
fun AnnotationController.saveInkStroke(points: List<InkPoint>) {
    val view = pageView ?: return
    val viewport = view.viewport ?: return
    val sidecar = inkSidecar ?: return
    val page = view.pageLayout?.findPageAt(viewport, points[0].x, points[0].y) ?: return
    val toPage = Matrix()
    pageToView(view, page, viewport)?.invert(toPage) ?: return
    val xy = FloatArray(2)
    val stroke = JSONObject().put("id", BradaniaCore.ulid()).put("points", JSONArray(points.map {
        xy[0] = it.x
        xy[1] = it.y
        toPage.mapPoints(xy)
        JSONArray().put(xy[0].toDouble()).put(xy[1].toDouble()).put(it.time - points[0].time)
    })).put("color", AppSettings.strokeColor.intValue).put("width", AppSettings.penWidth.floatValue.toDouble())
    val command = JSONObject().put("pageIndex", page).put("stroke", stroke).toString().toByteArray()
    scope.launch {
        InkSidecar.runWithSidecar(sidecar) { ink: ByteArray -> BradaniaCore.addInkStroke(ink, command) }
        showInk()
        indexInk(sidecar)
    }
}

/**
 * Erases the strokes that an eraser [path] on the page view (flat x, y pairs in view pixels)
 * touches, each by its id through the core's stroke removal. The page view then shows the ink
 * again.
 */
fun AnnotationController.eraseInk(path: FloatArray) {
    val view = pageView ?: return
    val viewport = view.viewport ?: return
    val sidecar = inkSidecar ?: return
    scope.launch {
        val eraser = outline(path)
        for ((id, stroke) in visibleInk(view, viewport)) {
            if (!Path().apply { op(eraser, outline(stroke.points), Path.Op.INTERSECT) }.isEmpty) {
                InkSidecar.runWithSidecar(sidecar, ActionDispatcher(SidecarHolder(sidecar), id, 3))
            }
        }
        showInk()
        indexInk(sidecar)
    }
}

/** Brings the handwriting index of the [sidecar]'s pages up to date, its models fetched first. */
private suspend fun AnnotationController.indexInk(sidecar: InkSidecar) {
    PdfInkIndexer.prefetchModelsAsync(context, 0)
    HandwritingRefresher(context, sidecar.file, 0).refresh(null)
}

/** The decoded ink pages of each open document's sidecar as last read: a viewport change draws from them. */
private val inkPagesRead = java.util.Collections.synchronizedMap(java.util.WeakHashMap<AnnotationController, JSONArray?>())

/** Lets one showing of a document's ink run at a time, so a read begun before a stroke was kept cannot show after it. */
private val inkShowing = java.util.WeakHashMap<AnnotationController, Mutex>()

/**
 * Shows the ink of the document's sidecar on the page view: the strokes on the pages that
 * [viewport] shows, none while ink is off. With [reread] false the pages last read are drawn again (a viewport change);
 * after the ink changed the sidecar is read anew.
 */
suspend fun AnnotationController.showInk(viewport: Viewport? = pageView?.viewport, reread: Boolean = true) {
    val view = pageView ?: return
    synchronized(inkShowing) { inkShowing.getOrPut(this) { Mutex() } }.withLock {
        view.setInkStrokes(viewport?.takeIf { isInkEnabled }?.let { visibleInk(view, it, reread).map { stroke -> stroke.second } }.orEmpty())
    }
}

/** The ink pages ("pdf") of the document's sidecar, decoded; null without ink. */
private suspend fun AnnotationController.readInkPages(): JSONArray? {
    val store = inkSidecar?.sidecarStore ?: return null
    val ink = withContext(Dispatchers.IO) { store.codec.decode.invoke(store.read()) } as ByteArray? ?: return null
    return JSONObject(String(ink)).optJSONArray("pdf")
}

/** The strokes of the sidecar on the pages that [viewport] shows, by id, as [view] draws them. */
private suspend fun AnnotationController.visibleInk(view: MarginStripView, viewport: Viewport, reread: Boolean = true): List<Pair<String, StrokePath>> {
    val pages = (if (reread) null else inkPagesRead[this])
        ?: readInkPages().also { inkPagesRead[this] = it }
        ?: return emptyList()
    val visible = view.pageLayout?.visiblePages(viewport).orEmpty()
    val shown = ArrayList<Pair<String, StrokePath>>()
    for (i in 0 until pages.length()) {
        val page = pages.getJSONObject(i)
        if (page.optInt("pageIndex", -1) !in visible) continue
        val matrix = pageToView(view, page.getInt("pageIndex"), viewport) ?: continue
        val strokes = page.optJSONArray("strokes") ?: continue
        for (j in 0 until strokes.length()) {
            val stroke = strokes.getJSONObject(j)
            val points = stroke.getJSONArray("points")
            val xy = FloatArray(points.length() * 2) { points.getJSONArray(it / 2).getDouble(it % 2).toFloat() }
            matrix.mapPoints(xy)
            val width = stroke.optDouble("width", AppSettings.penWidth.floatValue.toDouble()).toFloat() * viewport.scale
            shown.add(stroke.optString("id") to StrokePath(xy, stroke.optInt("color", AppSettings.strokeColor.intValue), width))
        }
    }
    return shown
}

/** The area [ERASER_PIXELS] wide around the line through [points] (flat x, y pairs). */
private fun outline(points: FloatArray): Path {
    val line = Path()
    line.moveTo(points[0], points[1])
    for (i in 2 until points.size step 2) line.lineTo(points[i], points[i + 1])
    val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ERASER_PIXELS
        strokeCap = Paint.Cap.ROUND
    }
    return Path().also { paint.getFillPath(line, it) }
}

/**
 * Boxes on the page view the lines of handwriting that [query] finds in the document's ink
 * ([HandwritingRefresher] kind 1), on the pages that the page view's viewport has laid out; none for no query.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AnnotationController.showInkSearchHits(query: String?) {
    val view = pageView ?: return
    val viewport = view.viewport
    val file = documentFile
    val hits = if (query.isNullOrEmpty() || file == null || viewport == null) emptyList()
        else HandwritingRefresher(view.context, file, 1).refresh(query) as List<InkPageHit>
    view.setInkSearchHits(hits.flatMap { hit ->
        val matrix = pageToView(view, hit.pageKey, viewport) ?: return@flatMap emptyList()
        hit.page.rows.map { row -> android.graphics.RectF(row.bounds.left, row.bounds.top, row.bounds.right, row.bounds.bottom).also { matrix.mapRect(it) }.let { android.graphics.Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) } }
    })
}
