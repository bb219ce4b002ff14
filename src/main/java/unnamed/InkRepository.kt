package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File
import java.security.MessageDigest
import java.text.Normalizer
import org.json.JSONArray
import org.json.JSONObject

class InkRepository(val client: AccountStore, val documentId: String) {
    suspend fun readInk(): RemoteInk {
        val files = findInkFiles()
        // With no snapshot files, there is no payload, no version and a zero unreadable count.
        if (files.isEmpty()) return RemoteInk(null, null, emptyList(), 0)
        // The version is the names in sorted order, so adding or removing any snapshot changes it.
        val version = fileNamesOf(files).joinKey()
        val blocks = files.map { file ->
            val temp = File.createTempFile("ink", ".json")
            try {
                client.downloadFile(file.id, temp)
                temp.readBytes()
            } finally {
                temp.delete()
            }
        }
        // Fold all stored generations into a single ink payload
        val payload = JSONObject().put("generations", JSONArray(blocks.map { String(it, Charsets.UTF_8) }))
        val folded = JSONObject(
            String(
                BradaniaCore.foldInkGenerations(payload.toString().toByteArray(Charsets.UTF_8)),
                Charsets.UTF_8,
            ),
        )
        val autoMerged = (folded.opt("folded") as? String)?.toByteArray(Charsets.UTF_8)
        val unreadable = folded.optInt("unreadable")
        // The merged result wins; if nothing merged and some generations were unreadable, the
        // first sorted block is returned raw.
        val json = autoMerged ?: if (unreadable > 0) blocks.firstOrNull() else null
        return RemoteInk(json, version, files, unreadable)
    }

    suspend fun saveInk(bytes: ByteArray, existing: List<FileEntry>): String {
        // The prefix and suffix must match the filter in findInkFiles; the ULID keeps each name
        // unique.
        val name = "Bradania handwriting (do not delete) $documentId.${BradaniaCore.ulid()}.bradania-ink.json"
        val uploaded = client.uploadFile(documentId, name, "application/json", bytes)
        val kept = keptSnapshots(1, existing)
        // Older snapshots are removed best-effort; a failed delete is ignored
        snapshotsToPrune(existing).filter { it.id != uploaded.id }.forEach { runCatching { client.deleteFile(it.id) } }
        return (fileNamesOf(kept) + (uploaded.fileName.ifEmpty { hash(bytes) })).joinKey()
    }

    suspend fun findInkFiles() = client.getFiles(documentId)
        .filter { file ->
            val name = normalize(file.fileName.ifEmpty { return@filter false })
            name.startsWith(normalize("Bradania handwriting (do not delete) $documentId"))
                && name.endsWith(normalize(".bradania-ink.json"))
        }
        .sortedWith(compareBy<FileEntry> { it.createdAt == null }.thenBy(FileEntry::createdAt).thenBy(FileEntry::id))

    companion object {
        fun fileNamesOf(files: List<FileEntry>) = files.map { it.fileName.ifEmpty { it.id } }

        /** The newest [count] of [files] (sorted oldest first): they stay beside a new snapshot. */
        fun keptSnapshots(count: Int, files: List<FileEntry>) = files.takeLast(count)

        /** The snapshots that a save removes: all but the one it keeps. */
        fun snapshotsToPrune(files: List<FileEntry>) = files - keptSnapshots(1, files).toSet()

        /** The snapshot names as one version string. */
        fun List<String>.joinKey() = joinToString("\n")

        /** A file name in Unicode NFC, so names compare equal however the server composed them. */
        fun normalize(name: String): String = Normalizer.normalize(name, Normalizer.Form.NFC)

        /** The lowercase hex SHA-256 of [bytes]. */
        fun hash(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
