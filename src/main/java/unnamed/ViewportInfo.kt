package unnamed

import androidx.compose.ui.unit.IntSize

/** The size of the second reader screen's viewport, in px. */
class ViewportInfo(val width: Int, val height: Int) {
    companion object {
        /** The viewport of a measured size (an IntSize), or null. */
        @JvmStatic
        fun of(size: Any?): ViewportInfo? = (size as? IntSize)?.let { ViewportInfo(it.width, it.height) }
    }
}
