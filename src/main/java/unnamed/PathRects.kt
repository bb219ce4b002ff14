package unnamed

import android.graphics.RectF

/** The bounding rects of a page's path objects, in page space (y up: top above bottom). */
class PathRects(@JvmField val rects: List<RectF>)
