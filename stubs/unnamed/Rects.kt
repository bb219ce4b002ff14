// Stand-in for androidx.compose.ui.geometry.RectKt under a made-up name: Rect(offset, size) with the
// offset and the size packed into longs as the Java code holds them.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Rectangles from packed values. */
object Rects {
    /**
     * The rectangle at [offset] (x in the high, y in the low 32 bits, as floats) of [size] (width
     * in the high, height in the low 32 bits, as floats).
     */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): RectValue {
        val topLeft = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))
        val extent = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
        return RectValue(Rect(topLeft, extent))
    }

    /**
     * The same rectangle as [fromOffsetAndSize], as the float edges of a [CharPosition].
     */
    @JvmStatic
    fun fromOffsetSize(offset: Long, size: Long): CharPosition {
        val rect = fromOffsetAndSize(offset, size).rect
        return CharPosition(rect.left, rect.top, rect.right, rect.bottom)
    }
}
