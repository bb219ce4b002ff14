package unnamed

/** A PDF uploaded to the reference server: the document the server made of it, and its file. */
data class Upload(
    @JvmField val document: CatalogItem,
    /** The uploaded file, or null when the server's answer lists none. */
    @JvmField val file: FileEntry?,
)
