package unnamed

/** One document of the library list, as the library screen filters, sorts and shows it. */
data class Document @JvmOverloads constructor(
    val id: String,
    val title: String,
    /** The authors as one line, joined by ", "; "" when there are none. */
    val authorsText: String,
    /** Each author's name; empty when only [authorsText] is known. */
    val authorList: List<String>,
    val year: Int?,
    val tags: List<String>,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val flagged: Boolean,
    /** ISO-8601 time the document was added; null when unknown. */
    val addedAt: String?,
    /** Whether a file is attached; null when the server did not say. */
    val hasFile: Boolean?,
    /** The document's web page; null when it has none. */
    val website: String? = null,
    /** The document's DOI; null when it has none. */
    val doi: String? = null,
    /** The citation key set in the library; null when none is set. */
    val citationKey: String? = null,
) {
    companion object {
        /** The list entry for a document the server sent, as PaperTools parsed it. */
        fun of(item: CatalogItem): Document = Document(
            id = item.id,
            title = item.title,
            authorsText = item.authors,
            authorList = item.authorNames,
            year = item.year,
            tags = item.tags,
            isRead = item.read,
            isFavorite = item.starred,
            flagged = false,
            addedAt = item.created,
            hasFile = item.fileAttached,
            website = item.website,
            doi = item.doi,
            citationKey = item.citationKey,
        )
    }
}
