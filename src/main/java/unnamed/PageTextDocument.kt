package unnamed

/** An open document's text; pages is null until its text is read. */
class PageTextDocument(@JvmField val pages: PageLineText?)
