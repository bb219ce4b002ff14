package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** One payload for the LaTeX editor's inbox: the inbox key it is filed under and its JSON. */
class InboxPayload(@JvmField val key: String, @JvmField val json: JSONObject)

/**
 * Builds and writes the files that LatexBridge shares with the LaTeX editor: the library file
 * (`{"version": 1, "entries": [{"source": ..., "entry": ...}, ...]}`, one record per source key)
 * and the inbox payloads, one JSON file per key.
 */
object LatexPayloads {

    /** Rewrites the library file from the active account's personal library (DefaultAuthSettings.loadLibraryItems). */
    suspend fun syncLibrary(context: Context, toCached: (Document) -> CachedDocument = ::cachedDocument) {
        LatexBridge.syncing.value = true
        try {
            val documents = DefaultAuthSettings(0).loadLibraryItems(context).map(toCached)
            writeLibrary(context, documents, true)
        } finally {
            LatexBridge.syncing.value = false
        }
    }

    /**
     * Puts the records of the given documents into the library file, replacing records with the
     * same source key and keeping the others. Returns false when the file could not be written.
     */
    @JvmStatic
    fun updateLibrary(context: Context, documents: List<CachedDocument>): Boolean =
        writeLibrary(context, documents, false)

    /**
     * The inbox payload that cites document under citeKey from the note text inNoteText, or null
     * when the document gives no library record or the key is blank. The keys of other sources the
     * cite overlaps and the page labels of the loaded PDF go with it.
     */
    fun prepare(
        document: CachedDocument,
        overlappingSourceKeys: List<String>,
        sourceCatalog: CiteSource,
        citeKey: String,
        inNoteText: String,
    ): InboxPayload? {
        if (citeKey.isBlank()) return null
        val (source, entry) = LatexBridge.toLatexSource(document, 0) ?: return null
        val json = JSONObject()
            .put("citeKey", citeKey.trim())
            .put("source", source.toJson())
            .put("entry", entry.toJson())
            .put("overlappingSources", JSONArray(overlappingSourceKeys))
            .put("note", inNoteText)
            .put("pageLabels", JSONArray(if (sourceCatalog.isLoaded()) sourceCatalog.pageLabels else emptyList()))
        return InboxPayload(UUID.randomUUID().toString(), json)
    }

    /** Writes payload to the file that fileFor gives for its key; false when there is none or writing fails. */
    fun write(fileFor: (String) -> File?, payload: InboxPayload): Boolean {
        val file = fileFor(payload.key) ?: return false
        return writeAtomically(file, payload.json.toString())
    }

    /** Deletes the file written for payload, if any. */
    fun discard(fileFor: (String) -> File?, payload: InboxPayload) {
        fileFor(payload.key)?.delete()
    }

    private fun writeLibrary(context: Context, documents: List<CachedDocument>, replaceAll: Boolean): Boolean {
        val file = LatexBridge.libraryFile(context)
        val records = LinkedHashMap<String, JSONObject>()
        if (!replaceAll && file.isFile) {
            // An unreadable or malformed library is started afresh.
            runCatching {
                val entries = JSONObject(file.readText()).optJSONArray("entries") ?: JSONArray()
                for (i in 0 until entries.length()) {
                    val record = entries.optJSONObject(i) ?: continue
                    val key = record.optJSONObject("source")?.optString("key").orEmpty()
                    if (key.isNotEmpty()) records[key] = record
                }
            }
        }
        for (document in documents) {
            val (source, entry) = LatexBridge.toLatexSource(document, 0) ?: continue
            records[source.key] = JSONObject().put("source", source.toJson()).put("entry", entry.toJson())
        }
        val json = JSONObject().put("version", 1).put("entries", JSONArray(records.values))
        return writeAtomically(file, json.toString())
    }

    // Writes to a temporary file beside file and renames it, so the editor never reads half a file.
    private fun writeAtomically(file: File, text: String): Boolean {
        return try {
            file.parentFile?.mkdirs()
            val temporary = File(file.parentFile, file.name + ".tmp")
            temporary.writeText(text)
            if (!temporary.renameTo(file)) {
                file.delete()
                if (!temporary.renameTo(file)) {
                    temporary.delete()
                    return false
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    // A personal library document as the cache keeps it: the personal key is its id, and its
    // metadata is what the saved list entry holds, in the Mendeley API's field names, its synced
    // citation key among them.
    fun cachedDocument(document: Document): CachedDocument {
        val authors = JSONArray()
        for (name in document.authorList) {
            val parts = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            if (parts.isEmpty()) continue
            // The family name keeps its particles: "van der Waals".
            val family = SurnameExtractor.extract(parts.joinToString(" ")) ?: parts.last()
            authors.put(
                JSONObject()
                    .put("last_name", family)
                    .put("first_name", parts.joinToString(" ").removeSuffix(family).trim()),
            )
        }
        val json = JSONObject()
            .put("title", document.title)
            .put("authors", authors)
        document.year?.let { json.put("year", it) }
        document.doi?.let { json.put("identifiers", JSONObject().put("doi", it)) }
        document.website?.let { json.put("websites", JSONArray().put(it)) }
        document.citationKey?.let { json.put("citation_key", it) }
        return CachedDocument(document.id, document.id, "", json.toString(), document.citationKey, 0)
    }
}
