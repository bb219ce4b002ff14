// Stand-in for Compose's DrawTransform under a made-up name: a wrapper of a draw context's
// transform that Java draw blocks call with points packed into longs.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** The transform of a draw context; [transform] is the real one. */
class TransformHandle(@JvmField val transform: DrawTransform) {
    /** Scales what is drawn next by [scaleX] and [scaleY] around [pivot], x in its high 32 bits. */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
    }
}
