// Stand-ins for Compose's Shape, Outline, Outline.Rectangle, Rect(offset, size) and Density under
// made-up names, as the first commit's shape copies (RectangleShapes) use them from Java: sizes
// and offsets are packed longs (x or width in the high, y or height in the low 32 bits).
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A shape that Java code writes: its outline for a packed size; it is a real Shape too. */
interface StyleResolver : Shape {
    /** The outline in a size packed into a long. */
    fun createOutline(size: Long, layoutDirection: Consumer2, density: DensityScale): PainterHolder

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        createOutline(
            (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL),
            Consumer2.of(layoutDirection),
            DensityScale(density),
        ).outline
}

/** An outline of a shape, with the real Outline it stands for. */
abstract class PainterHolder {
    /** The outline's bounds. */
    abstract fun bounds(): CharPosition

    /** The real outline; a rectangle over the bounds unless a subclass draws another. */
    open val outline: Outline
        get() = bounds().let { Outline.Rectangle(Rect(it.left, it.top, it.right, it.bottom)) }
}

/** A rectangular outline. */
class RectOutline(@JvmField val rect: CharPosition) : PainterHolder() {
    override fun bounds(): CharPosition = rect
}

/** Rect builders on packed offsets and sizes. */
object RectFactory {
    /** The rectangle at a packed offset with a packed size. */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): CharPosition {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return CharPosition(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

/** A screen density, around the real one. */
open class DensityScale(@JvmField val density: Density) {
    /** dp in pixels. */
    fun toPx(dp: Float): Float = with(density) { dp.dp.toPx() }
}
