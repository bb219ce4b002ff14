package unnamed

/** A text laid out as lines on PDF pages, in text order. */
class PageTextLayout(@JvmField val lines: List<PageTextLine>)
