package unnamed

/** One file attached to a library document, as the server lists it. */
data class FileEntry(
    @JvmField val id: String,
    /** The file's name as uploaded, e.g. "paper.pdf"; "" when the server gives none. */
    @JvmField val fileName: String,
    /** The file's MIME type, e.g. "application/pdf"; "" when the server gives none. */
    @JvmField val mimeType: String,
    /** The server's hash of the file's bytes, or null when it gives none. */
    @JvmField val fileHash: String?,
    /** When the server stored the file, as its ISO 8601 "created" text; null when it gives none. */
    @JvmField val createdAt: String? = null,
)
