package unnamed

/** Turns a marked box into the page regions it covers. */
class RegionExtractor(@JvmField val kind: Int) {
    /** The box as one page region. */
    fun extract(source: PageLineText, page: Int, box: SelectionBox, lineBounds: FloatArray): List<BoxRect> =
        listOf(BoxRect(box.left, box.top, box.right, box.bottom))
}
