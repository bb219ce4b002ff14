package unnamed

import android.graphics.RectF

/** An internal link of a page: where it sits on the page ([bounds], page space) and the page it jumps to. */
data class LinkTarget(
    @JvmField val bounds: RectF,
    @JvmField val pageIndex: Int,
)
