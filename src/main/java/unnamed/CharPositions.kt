package unnamed

/**
 * Maps character indexes of a line to indexes in its page's text, through the line's per-character
 * spans (PageTextLine.charStarts and charEnds). A line without spans maps one to one.
 */
object CharPositions {
    /** The page index where the line's character [index] starts; past the end, where the last one ends. */
    @JvmStatic
    fun startOf(pageStart: Int, index: Int, starts: IntArray, ends: IntArray): Int {
        if (starts.isEmpty()) return pageStart + index
        return if (index < starts.size) pageStart + starts[maxOf(index, 0)] else pageStart + ends[ends.size - 1]
    }

    /** The page index just past the line's characters before [end], an exclusive end. */
    @JvmStatic
    fun endOf(pageStart: Int, end: Int, starts: IntArray, ends: IntArray): Int {
        if (ends.isEmpty()) return pageStart + end
        if (end <= 0) return pageStart + starts[0]
        return pageStart + ends[minOf(end, ends.size) - 1]
    }
}
