package unnamed

import org.json.JSONObject

/**
 * A document as a citation names it: its document id (`citeKey`, null when it has none), the id
 * of its file, its title, authors, year and DOI.
 */
class CitationItem(
    @JvmField val citeKey: String?,
    @JvmField val fileId: String,
    @JvmField val title: String,
    @JvmField val authors: List<String>,
    @JvmField val year: Int?,
    @JvmField val doi: String?,
)

/**
 * Reads a citation item from its JSON object (`citeKey`, `fileId`, `title`, `authors`, `year`,
 * `doi`); missing or null fields give null, or "" and an empty list for the ones that can't be null.
 */
fun JSONObject.toCitationItem(): CitationItem {
    val authorArray = optJSONArray("authors")
    val authors = if (authorArray == null) {
        emptyList()
    } else {
        (0 until authorArray.length()).mapNotNull { authorArray.optString(it).takeIf { name -> name.isNotBlank() } }
    }
    return CitationItem(
        citeKey = optString("citeKey").takeUnless { isNull("citeKey") || it.isEmpty() },
        fileId = if (isNull("fileId")) "" else optString("fileId"),
        title = if (isNull("title")) "" else optString("title"),
        authors = authors,
        year = if (has("year") && !isNull("year")) optInt("year") else null,
        doi = optString("doi").takeUnless { isNull("doi") || it.isEmpty() },
    )
}
