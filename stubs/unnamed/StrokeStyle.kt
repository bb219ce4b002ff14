// Stands in for androidx.compose.ui.graphics.drawscope.Stroke under a made-up name, made through its
// $default constructor, whose mask leaves parameters at their defaults: bit 1 the miter, bit 2 the
// cap, bit 3 the join, bit 4 the path effect.
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** A stroke [width] pixels wide; [stroke] is the real one. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField
    val stroke = Stroke(
        width = width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0 || cap !in 0..2) Stroke.DefaultCap
        else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (mask and 8 != 0 || join !in 0..2) Stroke.DefaultJoin
        else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )
}
