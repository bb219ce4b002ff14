package unnamed

/** The notes of one library document and when the document last changed. */
data class NoteBody(
    /** The notes text, or null when the document has none. */
    @JvmField val notes: String?,
    /** ISO-8601 time the document last changed, or null when unknown. */
    @JvmField val lastModified: String?,
)
