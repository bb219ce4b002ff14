package unnamed

/** A page's entry in [TileStore]: the page as the native core read it ([PdfPageCache.readEntry]). */
class TileEntry(@JvmField val page: PageModel)
