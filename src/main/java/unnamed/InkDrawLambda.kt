package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the ink canvas: each stroke as lines at scale, and the pen where it is. */
class InkDrawLambda(private val state: ReaderStateA, private val scale: Float, private val dragPoint: po3<Any?>, kind: Int) : pv1 {
    override fun invoke(p1: Any?): Any? {
        val draw = p1 as DrawScope
        for (stroke in state.strokes) {
            stroke.points.map { Offset(Float.fromBits((it.a ushr 32).toInt()) * scale, Float.fromBits(it.a.toInt()) * scale) }
                .zipWithNext { a, b -> draw.drawLine(Color.Black, a, b, strokeWidth = 2f * scale) }
        }
        (dragPoint.value as Offset?)?.let { draw.drawCircle(Color.Gray, 6f * scale, it) }
        return ca7.a
    }
}
