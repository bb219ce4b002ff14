package unnamed

/**
 * The text direction of a document's pages, by 0-based page index; a page not named runs left to
 * right. [normalize] turns a page rect into coordinates where its text runs left to right, and
 * [denormalize] turns it back.
 */
class PageTransforms(@JvmField val transforms: Map<Int, PageTextRotation>) {
    companion object {
        /** [rect] in the coordinates of the page turned so that its text runs left to right. */
        @JvmStatic
        fun normalize(rect: FloatBounds, transform: PageTextRotation): FloatBounds {
            val w = transform.width
            val h = transform.height
            return when (((transform.rotation % 360) + 360) % 360) {
                90 -> FloatBounds(rect.top, w - rect.right, rect.bottom, w - rect.left)
                180 -> FloatBounds(w - rect.right, h - rect.bottom, w - rect.left, h - rect.top)
                270 -> FloatBounds(h - rect.bottom, rect.left, h - rect.top, rect.right)
                else -> rect
            }
        }

        /** The page rect of [rect], given in the turned coordinates of [normalize]. */
        @JvmStatic
        fun denormalize(rect: FloatBounds, transform: PageTextRotation): FloatBounds {
            val w = transform.width
            val h = transform.height
            return when (((transform.rotation % 360) + 360) % 360) {
                90 -> FloatBounds(w - rect.bottom, rect.left, w - rect.top, rect.right)
                180 -> FloatBounds(w - rect.right, h - rect.bottom, w - rect.left, h - rect.top)
                270 -> FloatBounds(rect.top, h - rect.right, rect.bottom, h - rect.left)
                else -> rect
            }
        }
    }
}
