package unnamed

/**
 * One document of a Mendeley library or group catalog. Java callers read the properties as
 * fields. Some callers name a property differently; those names are kept as fields holding the
 * same value: lastModified and modified, url, link and website, pdfAvailable and fileAttached,
 * arxivId and arxiv, authorsText and authors, venue and source.
 */
data class CatalogItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val year: Int?,
    /** The authors as one line, e.g. "Lovelace Ada, Babbage Charles"; "" when there are none. */
    @JvmField val authors: String,
    /** Each author's full name. */
    @JvmField val authorNames: List<String>,
    /** Where the document was published, such as a journal. */
    @JvmField val source: String?,
    @JvmField val read: Boolean,
    @JvmField val starred: Boolean,
    /** ISO-8601 time the document was added. */
    @JvmField val created: String?,
    /** ISO-8601 time the document last changed. */
    @JvmField val modified: String?,
    @JvmField val tags: List<String>,
    /** Whether the user is one of the authors. */
    @JvmField val authored: Boolean,
    @JvmField val doi: String?,
    @JvmField val arxiv: String?,
    /** Whether a file is attached; null when the server did not say. */
    @JvmField val fileAttached: Boolean?,
    @JvmField val citationKey: String?,
    /** The document's web page. */
    @JvmField val website: String?,
) {
    @JvmField val lastModified: String? = modified
    @JvmField val url: String? = website
    @JvmField val link: String? = website
    @JvmField val pdfAvailable: Boolean? = fileAttached
    @JvmField val arxivId: String? = arxiv
    @JvmField val authorsText: String = authors
    @JvmField val venue: String? = source
}
