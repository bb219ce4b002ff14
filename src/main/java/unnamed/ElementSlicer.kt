package unnamed

/** Cuts part of an element's text out. */
object ElementSlicer {
    /** [element] with only the characters of [range] (inclusive, clamped to its text). */
    @JvmStatic
    fun slice(element: ContentElement, range: IntRange): ContentElement {
        val text = element.text
        val start = range.first.coerceIn(0, text.length)
        val end = (range.last + 1).coerceIn(start, text.length)
        return ContentElement(element.id, element.type, text.substring(start, end), element.caption)
    }
}
