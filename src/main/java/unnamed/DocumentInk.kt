package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The ink sidecar of an open document ([storage]), as a sync pass reads, restores and stores it. */
class DocumentInk(private val storage: SidecarStorage) {
    /** The document's ink, to push; the empty ink that encode gives while the sidecar holds none. */
    val pendingPayload: ByteArray?
        get() = (storage.codec.decode.invoke(storage.read()) ?: storage.codec.encode.invoke(null)) as ByteArray?

    /** Folds [backup], ink kept from a failed push, into the document's ink; true when that changed it. */
    suspend fun restoreFrom(backup: ByteArray): Boolean {
        var changed = false
        edit { current ->
            val merged = ByteTransform(4).invoke(current, backup) as ByteArray?
            changed = merged != null && !merged.contentEquals(current)
            merged
        }
        return changed
    }

    /** Stores the synced [strokes] as the document's ink, or what [replay] gives for the ink the sidecar holds then. */
    suspend fun update(strokes: InkStrokes, replay: (ByteArray) -> ByteArray?) {
        edit { current -> replay(current) ?: strokes.bytes }
    }

    /** Runs [change] on the document's ink under its sidecar's lock, on the IO dispatcher; a null result keeps the ink. */
    private suspend fun edit(change: (ByteArray) -> ByteArray?) {
        withContext(Dispatchers.IO) {
            FileOps.withLock(storage.file, InkWriteAction(storage, null) { current -> change(current as ByteArray) })
        }
    }
}

/** Ink strokes that a sync gave a document, as ink bytes. */
class InkStrokes(val bytes: ByteArray)

/** The ink the sync left: this device's ink merged with the server's. */
val SyncResult.strokes: ByteArray get() = command

/** The erase the push was held back for, or null. */
val SyncResult.diff: EraseRisk? get() = erase

/** The sync's short status text. */
val SyncResult.summary: String get() = status

/** Whether the server's ink differs in a way this device cannot take in. */
val SyncResult.rejected: Boolean get() = abortV

/** Whether the sync left this device's ink apart from the server's. */
fun SyncResult.isPartial(): Boolean = digest()
