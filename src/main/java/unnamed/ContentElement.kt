package unnamed

/**
 * An element of a paper's reading-mode content: its [id], [type] ("paragraph", "heading",
 * "figure", "table", ...), its [text] and, for figures and tables, its [caption].
 */
class ContentElement(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val text: String,
    @JvmField val caption: String?,
) {
    /** The text that stands for a figure or table: its caption, or its text when it has none. */
    fun captionText(): String = caption ?: text
}
