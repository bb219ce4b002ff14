// Stand-in for androidx.compose.foundation.lazy.LazyListState under a made-up name: the state of a
// lazy list, read for its layout info. It wraps the real state; the viewport size, an IntSize value
// class that Java cannot read, is handed out packed in a Long.
package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's state, around the real one. */
class ListScrollState(@JvmField val state: LazyListState) {
    /** The list's current layout info. */
    fun getLayoutInfo(): ListLayoutInfo = ListLayoutInfo(state.layoutInfo)
}

/** The layout info of a lazy list, around the real one. */
class ListLayoutInfo(info: LazyListLayoutInfo) {
    /** The viewport's size, width in the high and height in the low 32 bits. */
    @JvmField
    val viewportSize: Long = (info.viewportSize.width.toLong() shl 32) or (info.viewportSize.height.toLong() and 0xffffffffL)
}
