package unnamed

/** The text read inside marked regions of a page, with the boxes of its lines. */
class RegionText(@JvmField val boxes: List<Any?>, @JvmField val text: String)
