// Stand-in for Compose's DrawTransform under a made-up name: a wrapper of a draw context's
// transform that Java draw blocks call with points packed into longs.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** The transform of a draw context; [transform] is the real one. */
class TransformHandle(@JvmField val transform: DrawTransform) : TransformHandler {
    /** Scales what is drawn next by [scaleX] and [scaleY] around [pivot], x in its high 32 bits. */
    override fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
    }

    /** Clips what is drawn next to the rectangle: [op] 0 cuts it out, 1 keeps only it. */
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    }
}
