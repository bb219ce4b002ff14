/*
 * Keeps one JSON file per library in the account's catalog directory and runs all file work on
 * Dispatchers.IO. save encodes a snapshot and load decodes it, so keys that encode writes must
 * match what decode reads. saveDocument edits existing files in place. Every write goes through
 * write, which renames a temporary file over the target.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Saves and loads the library snapshots of one account: one file per library in the account's
 * catalog directory, where CatalogFiles reads them too. The personal library ("") is
 * catalog-personal.json, a group catalog-GROUPID.json. The documents are under "documents" with
 * the field names CatalogFiles reads; the rest of the snapshot sits beside them.
 */
class CatalogItemProvider(context: Context, accountId: String?) {
    /**
     * A null account id falls back to "anonymous", so snapshots saved without an account share
     * that one directory.
     */
    private val directory: File = AccountPrefs.catalogDir(context, accountId ?: "anonymous")

    /**
     * For example, "" gives catalog-personal.json and "42" gives catalog-42.json, the same naming
     * CatalogFiles.load uses.
     */
    private fun fileFor(groupKey: String): File =
        File(directory, "catalog-" + groupKey.ifEmpty { "personal" } + ".json")

    suspend fun save(snapshot: LibrarySnapshot) {
        withContext(Dispatchers.IO) { write(fileFor(snapshot.groupKey), encode(snapshot)) }
    }

    /** The snapshot saved for a library; null when none is. */
    suspend fun load(groupKey: String): LibrarySnapshot? = withContext(Dispatchers.IO) {
        val file = fileFor(groupKey)
        // A missing file gives null, but a file holding invalid JSON throws out of load.
        if (file.isFile) decode(groupKey, JSONObject(file.readText())) else null
    }

    /** Replaces the saved copy of a document in every snapshot of the account that holds it. */
    suspend fun saveDocument(document: Document) {
        withContext(Dispatchers.IO) {
            // listFiles gives null when the directory is missing or unreadable, and then nothing
            // is updated. Temporary files end in ".json.tmp", so this filter skips them.
            val files = directory.listFiles { file -> file.name.startsWith("catalog-") && file.name.endsWith(".json") }
                ?: return@withContext
            for (file in files) {
                val json = JSONObject(file.readText())
                var changed = false
                // Copies in the trash are replaced as well, and every index with a matching id is
                // rewritten, not only the first.
                for (key in listOf("documents", "trash")) {
                    val array = json.optJSONArray(key) ?: continue
                    for (i in 0 until array.length()) {
                        // Entries that are not JSON objects give null here and never match.
                        if (array.optJSONObject(i)?.optString("id") == document.id) {
                            array.put(i, documentToJson(document))
                            changed = true
                        }
                    }
                }
                // A file is rewritten only when it held the document, so other libraries' files
                // stay untouched.
                if (changed) write(file, json)
            }
        }
    }

    /** Writes through a temporary file, so a failed write leaves the old file whole. */
    private fun write(file: File, json: JSONObject) {
        // The directory is created on each write so that the first save works before any catalog
        // exists.
        directory.mkdirs()
        // The temporary file sits beside its target, so the rename stays within one directory.
        val temp = File(directory, file.name + ".tmp")
        temp.writeText(json.toString())
        // When the rename fails, the temporary file is removed and the IOException reports the
        // failure, leaving the target as it was.
        if (!temp.renameTo(file)) {
            temp.delete()
            throw IOException("cannot replace " + file)
        }
    }

    private fun encode(snapshot: LibrarySnapshot): JSONObject {
        val json = JSONObject()
        json.put("groupKey", snapshot.groupKey)
        // org.json drops a key put with null, so a null cursor is simply absent, and decode reads
        // that back as null.
        json.put("cursor", snapshot.cursor)
        json.put("documents", JSONArray(snapshot.documents.map { documentToJson(it) }))
        json.put("folders", JSONArray(snapshot.folders.map { folder ->
            JSONObject().put("id", folder.id).put("name", folder.name).putOpt("parentId", folder.parentId)
        }))
        json.put("memberships", idSetsToJson(snapshot.memberships))
        json.put("trash", JSONArray(snapshot.trash.map { documentToJson(it) }))
        // A null folderState writes no key, and decode turns the missing object back into null.
        val state = snapshot.folderState
        if (state != null) {
            json.put("folderState", JSONObject()
                .put("startedAt", state.startedAt)
                .put("syncedFolderIds", JSONArray(state.syncedFolderIds))
                .put("cachedFolderIds", JSONArray(state.cachedFolderIds))
                .put("memberships", idSetsToJson(state.memberships))
                .put("resumeRequired", state.resumeRequired)
                .put("attemptCount", state.attemptCount))
        }
        json.put("catalogState", snapshot.catalogState)
        return json
    }

    /** Reads what [encode] writes; parts a file lacks read as empty. */
    private fun decode(groupKey: String, json: JSONObject): LibrarySnapshot {
        val folders = ArrayList<Folder>()
        val folderArray = json.optJSONArray("folders") ?: JSONArray()
        for (i in 0 until folderArray.length()) {
            // A folder needs an "id" and throws without one; a missing name reads as "".
            val folder = folderArray.getJSONObject(i)
            folders.add(Folder(folder.getString("id"), folder.optString("name"), optional(folder, "parentId")))
        }
        // A saved folderState must hold "startedAt"; otherwise getString throws and the whole load
        // fails.
        val state = json.optJSONObject("folderState")?.let { saved ->
            FolderSyncState(
                saved.getString("startedAt"),
                strings(saved.optJSONArray("syncedFolderIds")).toSet(),
                strings(saved.optJSONArray("cachedFolderIds")).toSet(),
                idSetsFromJson(saved.optJSONObject("memberships")),
                saved.optBoolean("resumeRequired"),
                saved.optInt("attemptCount"),
            )
        }
        return LibrarySnapshot(
            groupKey,
            optional(json, "cursor"),
            documents(json.optJSONArray("documents")),
            folders,
            idSetsFromJson(json.optJSONObject("memberships")),
            documents(json.optJSONArray("trash")),
            state,
            json.optInt("catalogState"),
        )
    }

    private fun documents(array: JSONArray?): List<Document> {
        if (array == null) return emptyList()
        return (0 until array.length()).map { documentFromJson(array.getJSONObject(it)) }
    }

    /**
     * putOpt skips null values, so absent optional fields leave no key. documentFromJson then
     * reads them back as null.
     */
    private fun documentToJson(document: Document): JSONObject = JSONObject()
        .put("id", document.id)
        .put("title", document.title)
        .putOpt("year", document.year)
        .put("authors", document.authorsText)
        .put("authorNames", JSONArray(document.authorList))
        .put("tags", JSONArray(document.tags))
        .put("read", document.isRead)
        .put("starred", document.isFavorite)
        .put("flagged", document.flagged)
        .putOpt("created", document.addedAt)
        .putOpt("fileAttached", document.hasFile)
        .putOpt("url", document.website)
        .putOpt("doi", document.doi)
        .putOpt("citationKey", document.citationKey)

    private fun documentFromJson(json: JSONObject): Document = Document(
        id = json.getString("id"),
        title = json.getString("title"),
        authorsText = json.optString("authors"),
        authorList = strings(json.optJSONArray("authorNames")),
        year = if (json.has("year")) json.getInt("year") else null,
        tags = strings(json.optJSONArray("tags")),
        isRead = json.optBoolean("read"),
        isFavorite = json.optBoolean("starred"),
        flagged = json.optBoolean("flagged"),
        addedAt = optional(json, "created"),
        hasFile = if (json.has("fileAttached")) json.optBoolean("fileAttached") else null,
        website = optional(json, "url"),
        doi = optional(json, "doi"),
        citationKey = optional(json, "citationKey"),
    )

    private fun idSetsToJson(map: Map<String, Set<String>>): JSONObject {
        val json = JSONObject()
        for ((key, ids) in map) json.put(key, JSONArray(ids))
        return json
    }

    /**
     * LinkedHashMap keeps the stored key order. Repeated ids within one array collapse into a
     * single set entry.
     */
    private fun idSetsFromJson(json: JSONObject?): Map<String, Set<String>> {
        if (json == null) return emptyMap()
        val map = LinkedHashMap<String, Set<String>>()
        for (key in json.keys()) map[key] = strings(json.optJSONArray(key)).toSet()
        return map
    }

    private fun strings(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }

    /** An absent, null or empty string reads as null. */
    private fun optional(json: JSONObject, key: String): String? = AnnotationStore.optNonEmptyString(key, json)
}
