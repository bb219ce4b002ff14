package unnamed

/** Line ranges of a page. */
object LineRanges {
    /** range cut before each column break inside it. */
    fun split(range: IntRange, breaks: IntArray): List<IntRange> {
        val parts = ArrayList<IntRange>()
        var start = range.first
        for (line in breaks.sorted()) {
            if (line > start && line <= range.last) {
                parts.add(start until line)
                start = line
            }
        }
        parts.add(start..range.last)
        return parts
    }
}
