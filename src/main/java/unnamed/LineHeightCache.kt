package unnamed

/**
 * What DefaultAuthSettings.collapseWhitespace remembers while it scans [text]: the glyph box of
 * each character ([bounds], read once from [charBounds]), and the size of the line measured last:
 * the glyph it was measured from ([reference]), its direction and its largest glyph size.
 */
class LineHeightCache(@JvmField val text: String, private val charBounds: (Int) -> FloatArray?) {
    private val cached = HashMap<Int, FloatArray?>()

    @JvmField var reference: FloatArray? = null
    @JvmField var horizontal: Boolean = true
    @JvmField var lineSize: Float = 0f

    /** The glyph box of the character at [offset] (left, top, right, bottom), or null. */
    fun bounds(offset: Int): FloatArray? = cached.getOrPut(offset) { charBounds(offset) }
}
