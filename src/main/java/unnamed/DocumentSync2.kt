/*
 * Runs one sync pass for a single document's annotation sidecar against a remote account store.
 * The core sync routines decide what to delete, merge and push, and this class makes the remote
 * calls. The sidecar bytes pass through every step: each remote outcome goes back to the core as a
 * command through unwrapDocument, and the returned document replaces the local copy. A pass
 * deletes, merges remote annotations, deletes again, then pushes creates and updates. One
 * SyncSession2 shared across the pass filters changes it already holds and records failures.
 */
package unnamed

import com.bradania.mendeley.core.BradaniaCore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException

class DocumentSync2(
    private val repository: AccountStore,
    private val documentId: String,
    private val fileHash: String,
    private val callback: SyncCallback?,
) {
    /**
     * Wraps syncDocument in a fresh SyncSession2. It calls finish(true) on success, or
     * finish(false) before rethrowing any Throwable, cancellation included, so the session is
     * finished on every exit path.
     */
    suspend fun sync(
        sidecarBytes: ByteArray,
        allowPartialPush: Boolean,
    ): SyncOutcome2 {
        val dedup = SyncSession2(this, allowPartialPush)
        try {
            val result = syncDocument(sidecarBytes, dedup)
            dedup.finish(true)
            return result
        } catch (error: Throwable) {
            dedup.finish(false)
            throw error
        }
    }

    suspend fun syncDocument(
        sidecar: ByteArray,
        dedup: SyncSession2,
    ): SyncOutcome2 {
        var doc = sidecar
        var deleted = 0
        val result = SyncRunState()

        // The remote list is fetched before the merge, so the first delete pass works from the
        // state the sidecar last saw. It is fetched again below because those deletes change the
        // remote set.
        val remoteBefore = repository.getAnnotationsJson(documentId).toByteArray(CharsetConstants.UTF_8)
        deleteRemoteIds(doc, remoteBefore, result, dedup).let { (updatedDoc, count) ->
            doc = updatedDoc
            deleted += count
        }

        val remoteAnnotations = repository.getAnnotationsJson(documentId).toByteArray(CharsetConstants.UTF_8)
        // The merge reply is a JSON object whose doc field is the new sidecar. merged, conflicts
        // and pullDistrusted fall back to 0 or false when absent, since opt accessors are used.
        val mergeResult = JSONObject(
            String(
                BradaniaCore.syncMergeRemote(doc, remoteAnnotations),
                CharsetConstants.UTF_8,
            ),
        )
        doc = mergeResult.getString("doc").toByteArray(CharsetConstants.UTF_8)
        val pulled = mergeResult.optInt("merged")
        val conflicts = mergeResult.optInt("conflicts")
        val pullDistrusted = mergeResult.optBoolean("pullDistrusted")

        // The second delete pass plans against the post-merge sidecar with the same remote list,
        // so deletions the merge brings in are pushed in this pass. deleted sums both passes.
        deleteRemoteIds(doc, remoteAnnotations, result, dedup).let { (updatedDoc, count) ->
            doc = updatedDoc
            deleted += count
        }

        // Each pending entry carries localId and op. Ops other than create and update match no
        // branch and are passed over.
        val pending = JSONArray(
            String(
                BradaniaCore.syncPendingPushes(doc),
                CharsetConstants.UTF_8,
            ),
        )
        var pushed = 0
        var align = 0
        for (index in 0 until pending.length()) {
            val change = pending.getJSONObject(index)
            val localId = change.getString("localId")
            when (change.getString("op")) {
                "create" -> {
                    // The key starts with a placeholder payload, so a failure while building the
                    // request is still recorded under create:localId.
                    var dedupKey = ChangeRecord("create:$localId", "-")
                    try {
                        val body = JSONObject()
                            .put("localId", localId)
                            .put("documentId", documentId)
                            .put("filehash", fileHash)
                            .toString()
                            .toByteArray(CharsetConstants.UTF_8)
                        val request = BradaniaCore.syncCreateBody(doc, body)
                        // The key is completed with the parsed request before the duplicate check.
                        dedupKey = dedupKey.withPayload(JSONObject(String(request, CharsetConstants.UTF_8)))
                        // Already pushed by an earlier attempt: skip it.
                        if (dedup.isDuplicate(dedupKey, localId)) continue
                        // On success, the server id and last_modified are written into the sidecar
                        // with markSynced. last_modified becomes an empty string when the reply
                        // lacks it.
                        val created = JSONObject(repository.createAnnotation(request))
                        doc = unwrapDocument(
                            doc,
                            JSONObject()
                                .put("op", "markSynced")
                                .put("localId", localId)
                                .put("remoteId", created.getString("id"))
                                .put("lastModified", created.optString("last_modified")),
                        )
                        pushed++
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        result.fail(error)
                        dedup.recordFailure(dedupKey, error)
                    }
                }
                "update" -> {
                    // optString yields an empty string when the remote id is missing, and
                    // ifEmpty's continue then jumps to the next entry before any key is made or
                    // failure recorded.
                    val remoteId = change.optString("mendeleyId").ifEmpty { continue }
                    var dedupKey = ChangeRecord("update:$localId", "-")
                    try {
                        val body = JSONObject()
                            .put("localId", localId)
                            .toString()
                            .toByteArray(CharsetConstants.UTF_8)
                        val request = BradaniaCore.syncUpdateBody(doc, body)
                        val requestJson = JSONObject(String(request, CharsetConstants.UTF_8))
                        dedupKey = dedupKey.withPayload(requestJson)
                        if (dedup.isDuplicate(dedupKey, localId)) continue
                        val updated = repository.updateAnnotation(remoteId, request)
                        val remote = JSONObject(updated)
                        // If the update reply omits id, the remote id already known for this
                        // change is kept.
                        doc = unwrapDocument(
                            doc,
                            JSONObject()
                                .put("op", "markSynced")
                                .put("localId", localId)
                                .put("remoteId", remote.optString("id").ifEmpty { remoteId })
                                .put("lastModified", remote.optString("last_modified")),
                        )
                        // Successful updates are counted as align, not as pushed.
                        align++
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        result.fail(error)
                        dedup.recordFailure(dedupKey, error)
                    }
                }
            }
        }

        // The counts come from this pass and the error fields from SyncRunState. The last value is
        // how many entries the session still holds as pending.
        return SyncOutcome2(
            doc,
            SyncResult2(
                pulled,
                pushed,
                align,
                deleted,
                conflicts,
                result.errored,
                pullDistrusted,
                result.droppedChanges,
                result.isComplete,
                result.error,
                result.pulled,
                dedup.pending.size,
            ),
        )
    }

    /**
     * Asks the core for a delete plan in which each entry names a local annotation and the remote
     * ids that still hold a copy of it. Returns the updated sidecar and how many local deletes
     * were marked pushed.
     */
    suspend fun deleteRemoteIds(
        sidecar: ByteArray,
        remoteAnnotations: ByteArray,
        result: SyncRunState,
        dedup: SyncSession2,
    ): Pair<ByteArray, Int> {
        var doc = sidecar
        var removed = 0

        val queue = JSONArray(
            String(
                BradaniaCore.syncPlanDeletes(sidecar, remoteAnnotations),
                CharsetConstants.UTF_8,
            ),
        )
        for (index in 0 until queue.length()) {
            val item = queue.getJSONObject(index)
            val localId = item.getString("localId")
            val ids = item.getJSONArray("remoteIds")
            // With no remote copies left there is nothing to call, so the local delete is marked
            // pushed at once and counted.
            if (ids.length() == 0) {
                doc = unwrapDocument(doc, JSONObject().put("op", "markDeletePushed").put("localId", localId))
                removed++
                continue
            }

            // The first remote id is adopted for the local annotation before any delete is
            // attempted.
            val primary = ids.getString(0)
            doc = unwrapDocument(
                doc,
                JSONObject()
                    .put("op", "adoptRemoteID")
                    .put("localId", localId)
                    .put("remoteId", primary),
            )
            // The delete only counts as pushed once every remote copy is gone.
            var allDeleted = true
            for (id in 0 until ids.length()) {
                val remoteId = ids.getString(id)
                val dedupKey = ChangeRecord("delete:$remoteId", "-")
                // A delete the session already holds is not retried here, and it keeps the local
                // delete from being marked pushed in this pass.
                if (dedup.isDuplicate(dedupKey, localId)) {
                    allDeleted = false
                    continue
                }
                try {
                    repository.deleteAnnotation(remoteId)
                    // Each remote id that was deleted is recorded in the sidecar with
                    // suppressRemoteID.
                    doc = unwrapDocument(
                        doc,
                        JSONObject()
                            .put("op", "suppressRemoteID")
                            .put("remoteId", remoteId),
                    )
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    // A failed delete leaves allDeleted false. For example, with ids [a, b] where
                    // b fails, a is suppressed but the local delete is not marked pushed or
                    // counted.
                    result.fail(error)
                    dedup.recordFailure(dedupKey, error)
                    allDeleted = false
                }
            }
            if (allDeleted) {
                doc = unwrapDocument(
                    doc,
                    JSONObject()
                        .put("op", "markDeletePushed")
                        .put("localId", localId),
                )
                removed++
            }
        }

        return Pair(doc, removed)
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Sends one JSON command to the core's apply routine and returns the doc field of its JSON
         * reply as UTF-8 bytes. A reply without doc makes getString throw JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun unwrapDocument(
            sidecar: ByteArray,
            command: JSONObject,
        ): ByteArray {
            val response = BradaniaCore.syncApply(sidecar, command.toString().toByteArray(CharsetConstants.UTF_8))
            return JSONObject(String(response, CharsetConstants.UTF_8))
                .getString("doc")
                .toByteArray(CharsetConstants.UTF_8)
        }
    }
}
