// Reaches the members of androidx.compose.ui.layout.LayoutCoordinates that take or return packed
// value classes (size and localToWindow), which Java cannot call by their mangled names.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates members on packed longs, as the minified stand-ins pass them. */
object LayoutCoordinatesBridge {
    /** The size of [coordinates], width in the high and height in the low 32 bits. */
    @JvmStatic
    fun size(coordinates: LayoutCoordinates): Long =
        (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

    /** [offset] (float bits of x high, y low) in [coordinates] mapped to the window, packed the same way. */
    @JvmStatic
    fun localToWindow(coordinates: LayoutCoordinates, offset: Long): Long {
        val local = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))
        val window = coordinates.localToWindow(local)
        return (window.x.toRawBits().toLong() shl 32) or (window.y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * [offset] (float bits of x high, y low) in [source] mapped into [coordinates], packed the
     * same way.
     */
    @JvmStatic
    fun localPositionOf(coordinates: LayoutCoordinates, source: LayoutCoordinates, offset: Long): Long {
        val local = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))
        val position = coordinates.localPositionOf(source, local)
        return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
    }
}
