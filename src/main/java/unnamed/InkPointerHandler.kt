package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pen of the ink canvas: a drag draws a stroke, its points divided by the canvas scale. The
 * toolbar hides while drawing; dragPoint holds where the pen is.
 */
class InkPointerHandler(
    private val state: ReaderStateA,
    scroll: vt5?,
    private val toolbarVisible: po3<Any?>,
    selectionPinned: po3<Any?>?,
    private val scale: po3<Any?>,
    scope: yv0?,
    private val dragPoint: po3<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var stroke: CanvasStroke? = null
        val end = { stroke = null; dragPoint.value = null }
        detectDragGestures(
            onDragStart = { start ->
                toolbarVisible.value = false
                stroke = CanvasStroke().also { it.points.add(point(start)); state.strokes.add(it) }
                dragPoint.value = start
            },
            onDragEnd = end,
            onDragCancel = end,
        ) { change, _ ->
            stroke?.points?.add(point(change.position))
            dragPoint.value = change.position
        }
    }

    private fun point(position: Offset): ew3 {
        val s = scale.value as Float
        return ew3((java.lang.Float.floatToRawIntBits(position.x / s).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(position.y / s).toLong() and 0xFFFFFFFFL))
    }
}
