package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File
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
                client.downloadFile(file.fileId, temp)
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

    suspend fun saveInk(bytes: ByteArray, existing: List<SnapshotKey>): String {
        // The prefix and suffix must match the filter in findInkFiles; the ULID keeps each name
        // unique.
        val name = "Bradania handwriting (do not delete) $documentId.${BradaniaCore.generateUlid()}.bradania-ink.json"
        val uploaded = client.uploadFile(documentId, name, "application/json", bytes)
        val kept = keptSnapshots(1, existing)
        // Older snapshots are removed best-effort; a failed delete is ignored
        snapshotsToPrune(existing).filter { it.fileId != uploaded.fileId }.forEach { runCatching { client.deleteFile(it.fileId) } }
        return (fileNamesOf(kept) + (uploaded.displayName ?: hash(bytes))).joinKey()
    }

    suspend fun findInkFiles() = client.getFiles(documentId)
        .filter { file ->
            val name = normalize(file.name ?: return@filter false)
            name.startsWith(normalize("Bradania handwriting (do not delete) $documentId"))
                && name.endsWith(normalize(".bradania-ink.json"))
        }
        .sortedWith(compareBy<SnapshotKey> { it.createdAt == null }.thenBy(SnapshotKey::createdAt).thenBy(SnapshotKey::fileId))

    companion object {
        fun fileNamesOf(files: List<SnapshotKey>) = files.map { it.displayName ?: it.fileId }
    }
}
