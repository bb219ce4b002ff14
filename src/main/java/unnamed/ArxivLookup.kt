/*
 * Fetches one preprint entry by id from the configured preprint server, parses the XML reply with
 * a SAX handler, and turns it into a record. fetchEntry sends the request through the injected
 * http function and throws on a non-2xx status. It returns null when parsing fails or no entry was
 * found. lookupPaper builds a PreprintRecord from that result, derives a DOI from the id when the
 * entry has none, and drops records with missing fields.
 */
package unnamed

import com.bradania.mendeley.rename.PaperLookupException
import java.io.ByteArrayInputStream
import javax.xml.parsers.SAXParserFactory

class ArxivLookup(private val http: suspend (FetchRequest) -> FetchResponse) {

    suspend fun fetchEntry(id: String): ArxivRecord? {
        val url = AppSettings.preprintServerUrl() + "/api/query" +
            queryString(
                mapOf(
                    "id_list" to id,
                    "max_results" to "1",
                ),
            )
        val response = http(FetchRequest(url, emptyMap()))
        // Any status outside 200..299 raises PaperLookupException with the code, so callers can
        // tell a failed request from an absent entry, which gives null.
        if (response.status !in HTTP_OK..HTTP_OK_MAX) {
            throw PaperLookupException(response.status)
        }

        val handler = ArxivEntryHandler()
        try {
            SAXParserFactory.newInstance().run {
                // Each feature is set under runCatching, so a parser that rejects the feature
                // still goes on to parse; disallowing DOCTYPE stops the reply from declaring
                // entities.
                runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
                newSAXParser().parse(ByteArrayInputStream(response.body), handler)
            }
        } catch (e: Exception) {
            return null
        }
        return if (handler.found) {
            // Every run of whitespace, line breaks included, collapses to one space: "Deep\n
            // Nets" becomes "Deep Nets".
            val rawTitle = handler.title?.split(WHITESPACE)?.filter { it.isNotEmpty() }?.joinToString(" ")
            ArxivRecord(
                title = TextNormalizer.normalize(rawTitle),
                authors = handler.authors.toList(),
                year = handler.published?.take(4)?.toIntOrNull()?.takeIf { it > 1900 },
                doi = handler.doi,
            )
        } else {
            null
        }
    }

    suspend fun lookupPaper(id: String): PreprintRecord? {
        val meta = fetchEntry(id)
        return meta?.let {
            val record = PreprintRecord(
                year = it.year,
                title = it.title,
                publication = "arXiv",
                doi = it.doi ?: ("10.48550/arXiv." + id),
                authorNames = NameNormalizer.normalize(it.authors),
            )
            if (!record.hasMissingFields()) record else null
        }
    }

    companion object {
        private val WHITESPACE = Regex("\\s+")
    }
}

private const val HTTP_OK = 200
private const val HTTP_OK_MAX = 299
