package unnamed

import com.google.common.base.Splitter
import org.json.JSONArray
import org.json.JSONObject

/**
 * A reference's bibliographic record as read from the catalog, arXiv, Crossref or the library,
 * in the form that is sent to the reference server to add it as a document.
 */
data class ReferenceMetadata(
    @JvmField val title: String,
    @JvmField val authors: List<PersonName>,
    @JvmField val year: Int?,
    @JvmField val venue: String?,
    @JvmField val doi: String?,
    @JvmField val arxivId: String?,
    @JvmField val type: String,
    @JvmField val source: ReferenceSource,
) {
    /** The document body for the reference server: title, type, authors, year, source and identifiers. */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("title", title)
        json.put("type", type)
        val people = JSONArray()
        for (author in authors) {
            val person = JSONObject()
            if (author.givenName.isNotEmpty()) person.put("first_name", author.givenName)
            person.put("last_name", author.familyName)
            people.put(person)
        }
        if (people.length() > 0) json.put("authors", people)
        if (year != null) json.put("year", year)
        if (!venue.isNullOrEmpty()) json.put("source", venue)
        val identifiers = JSONObject()
        if (!doi.isNullOrEmpty()) identifiers.put("doi", doi)
        if (!arxivId.isNullOrEmpty()) identifiers.put("arxiv", arxivId)
        if (identifiers.length() > 0) json.put("identifiers", identifiers)
        return json
    }

    companion object {
        /** Splits text at runs of whitespace. */
        @JvmField
        val WHITESPACE: Splitter = Splitter.onPattern("\\s+")

        /** The document types the reference server accepts. */
        @JvmField
        val KNOWN_TYPES: Set<String> = setOf(
            "journal", "book", "generic", "book_section", "conference_proceedings", "working_paper",
            "report", "web_page", "thesis", "magazine_article", "statute", "patent",
            "newspaper_article", "computer_program", "hearing", "television_broadcast",
            "encyclopedia_article", "case", "film", "bill",
        )

        /** The same record typed "generic", which the server takes when it refuses the own type. */
        @JvmStatic
        fun asGeneric(entry: ReferenceMetadata): ReferenceMetadata = entry.copy(type = "generic")
    }
}
