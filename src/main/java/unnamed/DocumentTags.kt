package unnamed

/** The tags of one library document, with the group the document belongs to (null for the user's own library). */
data class DocumentTags(
    @JvmField val id: String,
    @JvmField val groupId: String?,
    @JvmField val tags: List<String>,
)
