package unnamed

/** One library folder on the reference server. */
data class FolderEntry(
    val id: String,
    /** The folder's name; "" when the server gives none. */
    val name: String,
    /** The id of the enclosing folder, or null for a top-level folder. */
    val parentId: String?,
)
