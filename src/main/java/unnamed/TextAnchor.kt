package unnamed

/**
 * Where a highlight sits in a paper's content: the elements it covers, in order, the part of a
 * single element when it covers only that ([subrange]), and the [text] it covered when made.
 */
class TextAnchor(
    @JvmField val elementIds: List<String>,
    @JvmField val subrange: AnchorSubrange?,
    @JvmField val text: String,
)
