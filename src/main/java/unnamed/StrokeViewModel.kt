package unnamed

import android.graphics.RectF
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** A block of the reading view that ink is drawn on: its id and the key of the document it shows. */
class PageContainer(val id: String, val documentKey: String)

/** How a block maps what is drawn on it: a text block by its laid-out lines, a figure by its crop of a page. */
sealed interface Transform

/** A text block's [layout], its size, font size, line spacing and the lines a stroke may span. */
class TextTransform(val layout: TextLines?, val width: Float, val height: Float, val baseSize: Float, val spacing: Float, val tolerance: Float) : Transform

/** A figure: its size on screen, its [page] (0-based) and its box there in PDF points, when known. */
class CropTransform(val page: Int, val width: Float, val height: Float, val bounds: RectF?) : Transform

typealias SizedTransform = CropTransform

/** A text block's lines, as ink and erasing read them. */
class TextLines(val lines: List<TextLine>) {
    /** The text's font size in pixels, where known. */
    @JvmField var fontSize = 0f

    constructor(fontSize: Float, lines: List<TextLine>) : this(lines) { this.fontSize = fontSize }
}

/**
 * A laid-out line: [length] characters from [start] of the block's text, the x of each character's
 * left edge (and of its end, at [length], where known), its top and height.
 */
class TextLine(val start: Int, val length: Int, val xOffsets: FloatArray, val top: Float, val height: Float) {
    constructor(start: Int, length: Int, top: Float, height: Float, xOffsets: FloatArray) : this(start, length, xOffsets, top, height)
}

/** An annotation on a block of the reading view. */
sealed class MarkupAnnotation(val id: String)

/** A highlight over the characters [range] of a text block. */
class TextMarkup(id: String, val range: IntRange) : MarkupAnnotation(id)

/** A box on a figure, as fractions of its size. */
class AreaMarkup(id: String, val box: MarkupBox) : MarkupAnnotation(id)

class MarkupBox(val x: Double, val y: Double, val width: Double, val height: Double)

/** A sample of a stroke: where, when (uptime) and how hard. */
class PointRecord(val position: Offset, val uptimeMillis: Long, val pressure: Float)

/** The stroke being drawn, shown on its block until it is saved. */
class StrokeState(val pageId: String, val offsets: List<Offset>, val strokeColor: Int, val strokeWidth: Float)

/** A saved stroke on block [pageId], in the block's coordinates at zoom 1. */
class ReadingStroke(val pageId: String, val points: List<Offset>, val times: List<Float>, val pressures: List<Float>, val color: String, val width: Float)

/** Who made an edit. */
enum class EditSource { READING }

/** A step that undo takes back. */
sealed interface UndoEntry

/** Strokes an eraser gesture removed. */
class InkEraseEntry(val strokes: List<ReadingStroke>) : UndoEntry

/** Annotations an eraser gesture removed, under the [token] their removal was made with. */
class AnnotationEraseEntry(val token: Any, val undone: Boolean) : UndoEntry

/** Steps that one gesture made, taken back together. */
class CompositeUndoEntry(val entries: List<UndoEntry>) : UndoEntry

/** Formats that the reading view shows but does not annotate: all but PDF. */
object ReadOnlyFormats {
    fun isReadOnly(format: String?) = format != null && !format.equals("pdf", true)
}

/** Whether an eraser may remove an annotation: only where the document may be edited. */
class ErasePermissions(private val editable: Boolean) {
    fun canErase(annotation: MarkupAnnotation) = editable
}

/** The annotations of the reading view, the ids locked against edits, and their removal. */
class MarkupStore(private val editable: Boolean) {
    val items = mutableStateListOf<MarkupAnnotation>()
    val lockedIds = mutableSetOf<String>()

    fun annotations(): List<MarkupAnnotation> = items

    fun permissions() = ErasePermissions(editable)

    /** Removes the annotations of [ids]; true when one was there. */
    fun removeAnnotations(ids: List<String>, source: EditSource, token: Any): Boolean = items.removeAll { it.id in ids }
}

class AnnotationHost(val controller: MarkupStore)

/** The reader's document as the reading view's ink sees it: whether it may be edited, and its format by key. */
class ReadingDocument(private val reader: AnnotationController) {
    fun isEditable() = reader.isEnabled()

    fun documents() = mapOf(reader.documentKey to DocumentEntry(reader.documentFile?.extension))
}

/** A document of the reader, by the extension of its file. */
class DocumentEntry(val format: String?)

/**
 * The ink of the reading view: the strokes drawn on its blocks, the tool armed, the stroke being
 * drawn and the undo steps of erasing.
 */
class StrokeViewModel(
    val document: ReadingDocument, val annotationHost: AnnotationHost?, val coroutineScope: CoroutineScope,
    /** Where the blocks' ink is saved, the block of an id, and what a saved stroke is handed to. */
    val inkState: BlockInkState? = null, val blockOf: (String) -> ContentBlock? = { null }, val onStroke: (PageContainer, List<PointRecord>) -> Unit = { _, _ -> },
) {
    val inkEnabled = mutableStateOf(true)
    val eraserSelected = mutableStateOf(false)
    val strokePreview = mutableStateOf<StrokeState?>(null)
    val strokes = mutableStateListOf<ReadingStroke>()
    val undoSteps = ArrayList<UndoEntry>()
    var eraseInProgress = false
    var pendingInkErase: UndoEntry? = null

    fun isEraserSelected() = eraserSelected.value

    /** Fingers draw unless only a stylus may. */
    fun allowsFingerInk() = !AppSettings.stylusOnlyInk()

    /**
     * Removes the strokes of [page] that pass within twice the pen width of [position] (at [zoom]);
     * they gather in [pendingInkErase] until the gesture ends.
     */
    fun eraseAt(page: PageContainer, transform: Transform, position: Offset, containerWidth: Float, zoom: Float) {
        val at = position / zoom
        val hit = strokes.filter { stroke -> stroke.pageId == page.id && stroke.points.any { (it - at).getDistance() <= AppSettings.penWidth.floatValue * 2 } }
        if (hit.isEmpty()) return
        strokes.removeAll(hit)
        eraseInProgress = true
        pendingInkErase = InkEraseEntry(hit + ((pendingInkErase as? InkEraseEntry)?.strokes ?: emptyList()))
    }

    fun pushUndo(entry: UndoEntry) {
        undoSteps += entry
    }

    /** Keeps a stroke drawn on [page] at [zoom], in the block's coordinates at zoom 1. */
    suspend fun saveInkStroke(page: PageContainer, transform: Transform, zoom: Float, points: List<PointRecord>, times: List<Float>, pressures: List<Float>, colorHex: String, width: Float) {
        strokes += ReadingStroke(page.id, points.map { it.position / zoom }, times, pressures, colorHex, width / zoom)
        val block = blockOf(page.id)
        if (inkState != null && block != null) extractPageText(inkState, block, transform, zoom, points, ArrayList(times), ArrayList(pressures), colorHex, width)
        onStroke(page, points)
    }
}

/** Whether an eraser's path (flat x, y pairs) touches a rectangle. */
object PolygonHitTest {
    fun intersectsRect(path: FloatArray, left: Float, top: Float, right: Float, bottom: Float): Boolean {
        var i = 0
        while (i + 1 < path.size) {
            val next = if (i + 3 < path.size) i + 2 else i
            if (meets(path[i], path[i + 1], path[next] - path[i], path[next + 1] - path[i + 1], minOf(left, right), minOf(top, bottom), maxOf(left, right), maxOf(top, bottom))) return true
            i += 2
        }
        return false
    }

    /** Whether the segment from ([x], [y]) along ([dx], [dy]) meets the rectangle (Liang-Barsky clipping). */
    private fun meets(x: Float, y: Float, dx: Float, dy: Float, l: Float, t: Float, r: Float, b: Float): Boolean {
        var from = 0f
        var to = 1f
        for ((p, q) in listOf(-dx to x - l, dx to r - x, -dy to y - t, dy to b - y)) {
            if (p == 0f) {
                if (q < 0) return false
            } else if (p < 0) from = maxOf(from, q / p) else to = minOf(to, q / p)
        }
        return from <= to
    }
}
