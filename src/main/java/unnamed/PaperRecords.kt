package unnamed

import org.json.JSONObject

/** Paper records for the renamer from the metadata servers' answers. */
object PaperRecords {
    /**
     * The record of a Crossref work ("message" object), read as a reference is; null when it has
     * no title or lacks a field the renamer needs.
     */
    fun fromCrossref(work: JSONObject): PreprintRecord? {
        val doi = work.optString("DOI")
        val entry = ReferenceParser.fromCrossref(work, ReferenceContext(doi, doi)) ?: return null
        val record = PreprintRecord(
            year = entry.year,
            title = entry.title,
            publication = entry.venue,
            doi = entry.doi,
            authorNames = NameNormalizer.normalize(entry.authors.map { it.fullName() }),
        )
        return if (!record.hasMissingFields()) record else null
    }
}
