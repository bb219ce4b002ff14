package unnamed

/**
 * Looks a PDF's DOI, or else its short DOI, up on the preprint server (arXiv DOIs) or the DOI
 * server, and forms the file name stem from the record with [template]. Without [network] it finds
 * nothing.
 */
class MetadataLookup(
    private val servers: ReferenceServers,
    private val template: String,
    private val network: Boolean,
) : Lookup {
    override suspend fun find(ids: ExtractedIds): LookupHit? {
        if (!network) return null
        for (doi in listOfNotNull(ids.doi, ids.shortDoi)) {
            val arxiv = SharedHelpers.extractArxivId(doi)
            val record = if (arxiv != null) servers.arxiv.lookupPaper(arxiv) else servers.crossref.lookupPaper(doi) as PreprintRecord?
            if (record != null) {
                return LookupHit(if (arxiv != null) LookupSource.ARXIV else LookupSource.CROSSREF, format(template, record))
            }
        }
        return null
    }

    companion object {
        /** The template a blank rename template stands for. */
        const val DEFAULT_TEMPLATE = "{author} {year} - {title}"

        /**
         * Fills {author} (the first author's family name), {authors} (every family name, joined
         * by ", "), {year}, {title} and {journal} from the record.
         */
        fun format(template: String, record: PreprintRecord): String {
            val families = record.authorNames.map { it.substringAfterLast(' ') }
            return template.ifBlank { DEFAULT_TEMPLATE }
                .replace("{author}", families.firstOrNull().orEmpty())
                .replace("{authors}", families.joinToString(", "))
                .replace("{year}", record.year?.toString().orEmpty())
                .replace("{title}", record.title.orEmpty())
                .replace("{journal}", record.publication.orEmpty())
        }
    }
}
