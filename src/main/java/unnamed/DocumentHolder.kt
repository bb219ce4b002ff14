package unnamed

/** Holds the open document whose text regions are read. */
class DocumentHolder(@JvmField val document: PageTextDocument)
