package unnamed

/** A page's box in PDF points: its left edge, its bottom edge ([top], y up), width and height. */
class PageMetric(@JvmField val left: Double, @JvmField val top: Double, @JvmField val width: Double, @JvmField val height: Double)
