package unnamed

/**
 * A place in the reading view's text that a link resolves to: the block ([documentId] is its id)
 * and the character [position] in its text.
 */
data class TextPosition(
    @JvmField val documentId: String,
    @JvmField val position: Int,
)

/** A character in a block of the reading view: the block's id and the [offset] in its text. */
data class TextCursor(
    @JvmField val blockId: String,
    @JvmField val offset: Int,
)
