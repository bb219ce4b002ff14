package unnamed

/**
 * A piece of a joined text: [length] characters from [start] in the joined text, copied from
 * element [id] starting at [sourceOffset] in that element's text.
 */
data class SourceSpan(val id: String, val start: Int, val length: Int, val sourceOffset: Int)
