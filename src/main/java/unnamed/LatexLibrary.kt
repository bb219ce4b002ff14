package unnamed

import android.content.Context
import java.io.File
import java.text.Normalizer
import java.time.Instant
import java.util.Locale
import org.json.JSONArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

/**
 * The editor session that LatexBridge keeps for the process: it writes the saved library into the
 * editor's library file, each document turned into its cached form by [toLocalCache]. The other
 * members say where a document's BibTeX and PDF copies lie in its items folder and give a PDF's
 * page labels.
 */
class LatexSession(
    val appContext: Context,
    val toLocalCache: (Document) -> CachedDocument,
    val resolveLocalCacheFile: (File) -> File,
    val resolvePdfCacheFile: (File) -> File,
    val prewarmCacheLayout: suspend (File) -> List<String>,
    val labelsOfPdf: suspend (File) -> List<String>,
) {
    /** Writes the saved library into the editor's library file, as a suspend function called with its continuation. */
    fun collectSyncedDocuments(completion: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { LatexPayloads.syncLibrary(appContext, toLocalCache) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}

/** The document in the cached form that the editor's library records are made from. */
fun Document.toLocalCache(): CachedDocument = LatexPayloads.cachedDocument(this)

/** The state of the LaTeX editor's inbox as LatexBridge last saw it. */
class InboxState

/** How LatexBridge.sendToLatex ended. */
enum class LatexSendResult {
    /** The payload was written and the editor was opened. */
    SENT,
    /** No entitlement, nothing to send, or the payload could not be written. */
    FAILED,
    /** The editor is not installed; the payload was taken back. */
    NOT_INSTALLED,
}

/** Where a library record's cite key came from. */
enum class KeyOrigin {
    /** The key set in the library (the document's own or its metadata's "citation_key"). */
    LIBRARY,
    /** Made of first author, year and a title word. */
    TITLE,
    /** Made without a title word, or the document's id. */
    GENERATED,
}

/** The LaTeX command a library entry is cited with. */
enum class CiteStyle(@JvmField val command: String) {
    DEFAULT("\\cite"),
}

/** The keys the editor's inbox accepts as file names. */
object InboxKeys {
    /** Letters, digits, '_' and '-', 1 to 128 of them: nothing that leaves the inbox folder. */
    @JvmField
    val PATTERN = Regex("[A-Za-z0-9_-]{1,128}")
}

/** The names of the editor's collections: one per group of the library. */
object CollectionNames {
    /** The collection of the group with the given id. */
    @JvmStatic
    fun nameOf(groupId: String): String = "group:$groupId"
}

/** Settings of one editor source: the format version, its sort priority, and a note (null for none). */
class SourceOptions(
    @JvmField val version: Int,
    @JvmField val priority: Int,
    @JvmField val note: String?,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("version", version)
        .put("priority", priority)
        .put("note", note ?: JSONObject.NULL)
}

/** Where a library entry comes from in the editor: its key, its collection, its parent source and when it was added. */
class LatexSource(
    @JvmField val key: String,
    @JvmField val collection: String,
    @JvmField val parent: String?,
    @JvmField val addedAt: Instant?,
    @JvmField val options: SourceOptions,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("key", key)
        .put("collection", collection)
        .put("parent", parent ?: JSONObject.NULL)
        .put("addedAt", addedAt?.toString() ?: JSONObject.NULL)
        .put("options", options.toJson())
}

/** One entry of the editor's library: what it shows, how it cites it, and the BibTeX behind it. */
class LatexEntry(
    @JvmField val citeKey: String,
    @JvmField val authors: List<String>,
    @JvmField val year: Int?,
    @JvmField val reference: String,
    @JvmField val keyOrigin: KeyOrigin,
    @JvmField val link: String?,
    @JvmField val cite: String,
    @JvmField val bibtex: String,
    @JvmField val volume: String?,
    @JvmField val issue: String?,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("citeKey", citeKey)
        .put("authors", JSONArray(authors))
        .put("year", year ?: JSONObject.NULL)
        .put("reference", reference)
        .put("keyOrigin", keyOrigin.name.lowercase(Locale.ROOT))
        .put("link", link ?: JSONObject.NULL)
        .put("cite", cite)
        .put("bibtex", bibtex)
        .put("volume", volume ?: JSONObject.NULL)
        .put("issue", issue ?: JSONObject.NULL)
}

/** An author of a cited document: family name and given names (null when none). */
class CitationAuthor(@JvmField val family: String, @JvmField val given: String?)

/** A cached document's citation data, read from its Mendeley metadata. */
class DocumentCitation(
    @JvmField val document: CachedDocument,
    @JvmField val citeKey: String?,
    /** The key set in the library, or null. */
    @JvmField val libraryKey: String?,
    /** Whether a generated key took a title word. */
    @JvmField val titleDerived: Boolean,
    @JvmField val authors: List<CitationAuthor>,
    @JvmField val year: Int?,
    @JvmField val volume: String?,
    @JvmField val issue: String?,
)

/** Reads a cached document's citation data. */
object CitationReader {
    /** The document's citation, or null when its metadata is not a JSON object. */
    @JvmStatic
    fun read(document: CachedDocument): DocumentCitation? {
        val json = DocumentJson.toJson(document) ?: return null
        val libraryKey = document.citationKey?.takeIf { it.isNotBlank() }
            ?: json.optString("citation_key").takeIf { it.isNotBlank() }
        // The key is the one the export uses, so the editor cites what a BibTeX export names.
        val citeKey = TaskVariant.buildCitation(ExportFormat.KEY, document, CitationKeyForm.PLAIN)
        val titleDerived = libraryKey == null && json.optString("title").split(Regex("\\s+")).any { letters(it) >= 4 }
        val authors = ArrayList<CitationAuthor>()
        val array = json.optJSONArray("authors")
        if (array != null) {
            for (i in 0 until array.length()) {
                val author = array.optJSONObject(i) ?: continue
                val family = author.optString("last_name")
                if (family.isBlank()) continue
                authors.add(CitationAuthor(family, author.optString("first_name").takeIf { it.isNotBlank() }))
            }
        }
        return DocumentCitation(
            document,
            citeKey,
            libraryKey,
            titleDerived,
            authors,
            json.optString("year").trim().toIntOrNull(),
            json.optString("volume").trim().ifEmpty { null },
            json.optString("issue").trim().ifEmpty { null },
        )
    }

    // The ASCII letters of word once accents are taken off, as the export's key counts them.
    private fun letters(word: String): Int =
        Normalizer.normalize(word, Normalizer.Form.NFD).lowercase(Locale.ROOT).count { it in 'a'..'z' }
}

/** The reference-list text of a citation, in the app's default style. */
object ReferenceText {
    @JvmStatic
    fun format(citation: DocumentCitation): String {
        val variant = EntryStyles.variantFor(citation.document)
        return MathInternalsKt.formatForStyle(citation.document, variant, Style.DEFAULT.resolve(variant))
    }
}

/** A library record built from a cached document: what the editor's entry is made from. */
class LatexReference(
    @JvmField val citeKey: String,
    @JvmField val authors: List<String>,
    @JvmField val year: Int?,
    @JvmField val reference: String,
    @JvmField val keyOrigin: KeyOrigin,
    /** The citation the record was made from; read only for the BibTeX. */
    @JvmField val citation: () -> DocumentCitation,
    @JvmField val volume: String?,
    @JvmField val issue: String?,
) {
    /** The editor's entry for this record, with the link back into the app (null for none). */
    fun toEntry(link: String?, style: CiteStyle): LatexEntry {
        val bibtex = TaskVariant.buildCitation(ExportFormat.BIBTEX, citation().document, CitationKeyForm.PLAIN)
        return LatexEntry(
            citeKey, authors, year, reference, keyOrigin, link,
            style.command + "{" + citeKey + "}", bibtex, volume, issue,
        )
    }
}
