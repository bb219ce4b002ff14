package unnamed

import java.net.URLDecoder

/** Where the renamer first found something it could name a file by. */
enum class IdSource(val label: String) {
    LINK_ANNOTATION("link"),
    DOCUMENT_ATTRIBUTES("attributes"),
    BODY_TEXT("body"),
    FILENAME("filename"),
    TITLE_HEURISTIC("heading"),
}

/** The identifiers found for one PDF: a DOI, a short DOI ("10/abc"), a title, and where the first came from. */
data class ExtractedIds(val doi: String?, val shortDoi: String?, val title: String?, val origin: IdSource?)

/** Finds DOIs, short DOIs, arXiv ids and titles in a PDF's links, text and file name. */
object IdentifierExtractor {
    /** A DOI inside a link target or text; the caller cuts it at the query. */
    val DOI_URL: Regex = PaperTypeClassifier.DOI_PATTERN

    private val SHORT_DOI = Regex("(?<![\\w./])10/([a-z0-9]*[a-z][a-z0-9]*)\\b", RegexOption.IGNORE_CASE)

    /** A new-style arXiv id, such as "2101.00001v2". */
    private val ARXIV_ID = Regex("(?<![\\d.])(\\d{4}\\.\\d{4,5})(v\\d+)?(?![\\d])")

    private val TRAILING = Regex("[.,;:)\\]}>'\"]+$")

    val WHITESPACE: Regex = Regex("\\s+")

    /** The DOI with URL escapes decoded and trailing punctuation dropped; null when nothing is left. */
    fun cleanDoi(value: String): String? {
        val decoded = runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value)
        return decoded.trim().replace(TRAILING, "").takeIf { it.isNotEmpty() }
    }

    /** The first DOI in the text. */
    fun findDoi(text: String): String? = DOI_URL.find(text)?.let { cleanDoi(it.value) }

    /** The first short DOI ("10/abcd") in the text. */
    fun findShortDoi(text: String): String? = SHORT_DOI.find(text)?.value

    /** The title with whitespace collapsed; null when fewer than four characters are left. */
    fun cleanTitle(title: String): String? =
        title.split(WHITESPACE).filter { it.isNotEmpty() }.joinToString(" ").takeIf { it.length >= 4 }

    /** Whether two such characters join without a space: Chinese and Japanese script. */
    fun joinsWithoutSpace(ch: Char): Boolean = when (Character.UnicodeScript.of(ch.code)) {
        Character.UnicodeScript.HAN, Character.UnicodeScript.HIRAGANA, Character.UnicodeScript.KATAKANA -> true
        else -> false
    }

    /**
     * The ids a file name holds: a DOI, with '_' standing for '/', an arXiv id as its DOI, or a
     * short DOI; otherwise the name itself, with '_' as spaces, as the title.
     */
    fun fromFileName(fileName: String): ExtractedIds {
        val stem = fileName.substringBeforeLast('.')
        val doi = findDoi(stem.replace('_', '/'))
            ?: ARXIV_ID.find(stem)?.let { "10.48550/arXiv." + it.groupValues[1] }
        val shortDoi = if (doi == null) findShortDoi(stem.replace('_', '/')) else null
        val title = cleanTitle(stem.replace('_', ' '))
        val origin = if (doi != null || shortDoi != null || title != null) IdSource.FILENAME else null
        return ExtractedIds(doi, shortDoi, title, origin)
    }
}
