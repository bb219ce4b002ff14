package unnamed

/** An inclusive character [range] in the text of element [id]. */
class SpanRange(@JvmField val range: IntRange, @JvmField val id: String)
