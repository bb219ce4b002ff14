/*
 * Decides, for one document, whether the merged ink is pushed to the server, held back or left
 * unpushed. syncInkAndRecord wraps syncInkCore: it records the digest of the last server ink seen,
 * and on any failure other than cancellation it keeps the local ink as a pending backup.
 * syncInkCore reads the server ink, embeds and folds this device's reading state, merges, checks
 * for mass erasure and strips local-only notes. It then runs a chain of early returns before
 * saving, and a revision change just before saving restarts the loop with the merge as the new
 * local ink. Flags saved in the store (remoteDeleted, readOnly, updateOnlyPushRefused,
 * lastPushedVersion) carry these decisions between runs.
 */
package unnamed

import com.bradania.mendeley.core.BradaniaCore
import com.bradania.mendeley.mendeley.MendeleyApiException
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Syncs one document's ink with the server. Local and server ink are merged
 * in [BradaniaCore.mergeInkRound]. A push that would erase most of the local
 * annotations is held back. When the server changed while the merge was
 * being made, the merge is redone, at most 3 times.
 */
class InkSyncer(
    accountStore: AccountStore,
    val documentId: String,
    val store: InkSyncStateStore?,
    val deviceState: DeviceState?,
) {

    /**
     * Reads and saves this document's ink; each syncInkCore run reads through it once at the start
     * and again before each save attempt.
     */
    val remote = InkRepository(accountStore, documentId)

    companion object {
        // Parses bs as UTF-8 JSON and is true only when the pdf, reading and notes arrays and the
        // tombstones and readingState objects are missing or empty, and there is no paperCard key.
        // Example: {"pdf":[],"tombstones":{}} is empty, but {"paperCard":null} is not, because
        // has() still sees the key.
        fun isEmptyDocument(bs: ByteArray): Boolean {
            val o = JSONObject(String(bs, Charsets.UTF_8))

            return (o.optJSONArray("pdf")?.length() ?: 0) == 0 &&
                (o.optJSONArray("reading")?.length() ?: 0) == 0 &&
                (o.optJSONArray("notes")?.length() ?: 0) == 0 &&
                (o.optJSONObject("tombstones")?.length() ?: 0) == 0 &&
                (o.optJSONObject("readingState")?.length() ?: 0) == 0 &&
                !o.has("paperCard")
        }

        /** Ink tool names. */
        val inkToolNames = setOf("pen", "marker", "pencil")

        /** Reading-state fields taken from the server's copy when checking for an opened-only change. */
        val timestampFields = listOf("lastOpenedAt", "updatedAt")

        /** Highest ink schema this build reads. */
        val schemaVersion = lazy {
            20
        }
    }

    /**
     * Runs syncInkCore, keeping the last server ink it reports, which after a retry is the reread
     * copy. It then stores the result's command and digest against this request's local ink.
     */
    suspend fun syncInkAndRecord(request: InkRequest): SyncResult {
        try {
            var seen: ByteArray? = null
            val result = syncInkCore(request) { serverInk -> seen = serverInk }
            // The snapshot is the digest of the last server ink seen, or null when the server had
            // none.
            val updated = result.copy(
                newSnapshot = inkDigest(seen)
            )
            store?.updateDigest(documentId, request.localInk, updated.command, updated.digest())
            return updated
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (store != null) {
                val localInk = request.localInk
                // Keep this device's ink so a later sync can still recover it.
                val settings = store.load(documentId)

                // An existing backup is never overwritten, so the ink of the first failed run is
                // the one that stays recoverable.
                if (settings.pendingBackup == null) {
                    store.save(documentId) { it.copy(pendingBackup = localInk) }
                }
            }
            // The caller still receives the original exception after the backup is taken.
            throw e
        }
    }

    /** [syncInkAndRecord] of a request that runInkSync makes: its target the local ink, enabled the force flag. */
    suspend fun syncInkAndRecord(request: OptimalSegmentEncoder): SyncResult =
        syncInkAndRecord(InkRequest(request.target as ByteArray, request.enabled))

    /**
     * onServerInk is called with every server ink this run reads: once after the first read and
     * again on each retry.
     */
    suspend fun syncInkCore(request: InkRequest, onServerInk: (ByteArray?) -> Unit): SyncResult {
        val local = request.localInk
        var localInk = local
        if (deviceState != null) {
            val state = deviceState.stateProvider()
            if (state != null) {
                // Carry this device's reading state inside the ink; on failure the plain ink is used.
                val payload = "{\"deviceId\":${JSONObject.quote(deviceState.deviceId)},\"state\":$state}"
                localInk = runCatching {
                    BradaniaCore.inkSetReadingState(local, payload.toByteArray(Charsets.UTF_8))
                }.getOrDefault(local)
            }
        }

        // Without a store, the defaults of a fresh InkSyncState are used and nothing is saved.
        val settings = store?.load(documentId) ?: InkSyncState()

        var server = remote.readInk()
        onServerInk(server.mergedDoc)

        val held = server.mergedDoc
        // Missing server ink after this device has pushed a version is taken as a deletion on the
        // server. The flag is saved and the local ink is returned unpushed, so the deleted
        // document is not recreated.
        if (held == null && settings.lastPushedVersion != null) {
            store?.save(documentId) { it.copy(remoteDeleted = true) }

            return SyncResult(
                command = localInk,
                pushed = false,
                status = "ink held (deleted on server)",
                erase = null,
                abortV = false,
                advance = false,
            )
        }
        // Once server ink appears again, the deletion flag is cleared so later runs go on as
        // usual.
        if (held != null && settings.remoteDeleted && store != null) {
            store.save(documentId) { it.copy(remoteDeleted = false) }
        }

        // Counts conflict retries; it is raised only at the revision check before saving.
        var attempt = 0

        while (true) {
            if (attempt >= 4) {
                error("ink sync gave up after 3 conflict retries")
            }

            val serverInk = server.mergedDoc
            // Any positive generation ends the run without a push: here when the core cannot load
            // the server ink, otherwise at the generation check after the merge. In this case
            // abortV is true exactly when the local ink is not empty per isEmptyDocument.
            if (server.generation > 0) {
                val readable = if (serverInk != null) BradaniaCore.inkLoad(serverInk) else null
                if (readable == null) {
                    return SyncResult(
                        command = localInk,
                        pushed = false,
                        status = "ink \u2193 (no generation on server this build reads)",
                        erase = null,
                        abortV = !isEmptyDocument(localInk),
                        advance = false,
                    )
                }
            }

            // With no server ink, the local ink is used unchanged as the merge.
            val merged = if (serverInk != null) BradaniaCore.mergeInkRound(localInk, serverInk) else localInk

            if (deviceState != null) {
                val state = deviceState.stateProvider()
                val query = if (state != null) "{\"local\":$state}" else "{}"
                // Folds the merged ink's reading state with this device's current state, passed as
                // {"local":state} or {} when there is none. The state object of the result goes to
                // stateSink; a fold failure or a result with no state leaves the sink uncalled.
                val result = runCatching {
                    BradaniaCore.foldReadingState(merged, query.toByteArray(Charsets.UTF_8))
                }.getOrNull()
                if (result != null) {
                    val mergedState = JSONObject(String(result, Charsets.UTF_8)).optJSONObject("state")
                    if (mergedState != null) {
                        deviceState.stateSink(mergedState.toString())
                    }
                }
            }

            // Hold the push when the merge drops at least half of ten or more local annotations;
            // a new annotation of the same shape in the merge counts as a replacement, not an erase.
            if (serverInk != null && !request.force) {
                // Grouping by location means a dropped annotation can only be excused by a new one
                // on the same page or among the notes.
                val localGroups = groupAnnotations(localInk)
                val mergedGroups = groupAnnotations(merged)
                // Ids are gathered across all groups, so an annotation moved to another page
                // counts as kept, not dropped.
                val localIds = HashSet<String>()
                for (group in localGroups.values) {
                    localIds.addAll(group.map { it.getString("id") })
                }
                val mergedIds = HashSet<String>()
                for (group in mergedGroups.values) {
                    mergedIds.addAll(group.map { it.getString("id") })
                }
                var erased = 0
                for ((key, group) in localGroups) {
                    val dropped = group.filter { !mergedIds.contains(it.getString("id")) }
                    if (dropped.isNotEmpty()) {
                        val newShapes = HashMap<String, Int>()
                        // New shapes are the merged annotations in this group whose ids were never
                        // local; each one can excuse one dropped annotation of the same shape.
                        for (annotation in mergedGroups[key] ?: emptyList()) {
                            if (!localIds.contains(annotation.getString("id"))) {
                                newShapes.merge(annotationShape(annotation), 1) { a, b -> a + b }
                            }
                        }
                        // With no new annotation in this group, every dropped one counts as
                        // erased.
                        if (newShapes.isEmpty()) {
                            erased += dropped.size
                        } else {
                            for (annotation in dropped) {
                                val shape = annotationShape(annotation)
                                val count = newShapes[shape] ?: 0
                                // Example: dropped pen, pen and marker against new shapes
                                // {ink:pen=1} excuse one pen, so erased grows by 2.
                                if (count > 0) {
                                    newShapes[shape] = count - 1
                                    continue
                                }
                                erased++
                            }
                        }
                    }
                }
                val total = localIds.size
                // Example: 6 erased of 12 local ids gives 0.5 and holds the push, while 9 ids
                // never hold, whatever is erased. total counts distinct ids, but erased counts
                // each dropped entry.
                if (total >= 10 && erased > 0 && erased.toDouble() / total >= 0.5) {
                    return SyncResult(
                        command = localInk,
                        pushed = false,
                        status = "ink held (would erase $erased of $total)",
                        erase = EraseRisk(total, erased),
                        abortV = false,
                        advance = false,
                    )
                }
            }

            // Notes whose reference starts with "local:" are left out of the pushed ink.
            val stripNotes: (ByteArray, ByteArray) -> ByteArray = BradaniaCore::inkWithoutNotes
            // If the merge is not parseable JSON or has no notes array, it is pushed as merged.
            val notesArray = runCatching {
                JSONObject(String(merged, Charsets.UTF_8)).optJSONArray("notes")
            }.getOrNull()
            var notes: List<String> = emptyList()
            if (notesArray != null) {
                // Reads the note field of each note object; a missing field gives an empty string,
                // which the prefix filter drops.
                notes = (0 until notesArray.length())
                    .mapNotNull { index -> notesArray.optJSONObject(index)?.optString("note") }
                    .filter { it.startsWith("local:") }
            }
            val pushed = if (notes.isEmpty()) {
                merged
            } else {
                // The filter given to the core is {"notes":[...]}, with each local note reference
                // listed once.
                val filter = JSONObject().put("notes", JSONArray(notes.distinct())).toString()
                stripNotes(merged, filter.toByteArray(Charsets.UTF_8))
            }

            val schemaServerInk = server.mergedDoc
            val serverSchema = if (schemaServerInk != null) {
                // Server ink without a schema field counts as schemaVersion, so only an explicitly
                // higher schema stops the push.
                JSONObject(String(schemaServerInk, Charsets.UTF_8)).optInt("schema", schemaVersion.value)
            } else {
                null
            }
            if (serverSchema != null && serverSchema > schemaVersion.value) {
                var differs = false
                val current = server.mergedDoc
                if (current != null) {
                    // abortV tells whether the pushed ink differs from the server copy, meaning it
                    // is neither byte-equal to it nor covered by it per the core. A null
                    // comparison counts as differing.
                    differs = !(pushed.contentEquals(current) || compareInk(pushed, current)?.covered == true)
                }
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2193 (newer schema on server)",
                    erase = null,
                    abortV = differs,
                    advance = false,
                )
            }

            // Reached only with a positive generation whose ink the core could load, and it still
            // returns without pushing.
            if (server.generation > 0) {
                var differs = false
                val current = server.mergedDoc
                if (current != null) {
                    differs = !(pushed.contentEquals(current) || compareInk(pushed, current)?.covered == true)
                }
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2193 (unreadable generation on server)",
                    erase = null,
                    abortV = differs,
                    advance = false,
                )
            }

            val current = server.mergedDoc
            // Nothing is pushed when the server ink already covers what would be pushed.
            val comparison = if (current != null) compareInk(pushed, current) else null
            if (comparison != null && comparison.covered) {
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2713",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }

            // Tell whether the merge changes this device's reading state only by being opened,
            // or only in its reading position.
            val opened = ReadingState.OPENED
            // readingState is null without a device state or server ink, and MORE otherwise. It is
            // narrowed to OPENED or READING only when the pushed ink holds an entry for this
            // device.
            var readingState: ReadingState?
            val stateServerInk = server.mergedDoc
            if (deviceState != null && stateServerInk != null) {
                val deviceId = deviceState.deviceId
                val pushedDoc = runCatching { JSONObject(String(pushed, Charsets.UTF_8)) }.getOrNull()
                readingState = ReadingState.MORE
                if (pushedDoc != null) {
                    val states = pushedDoc.optJSONObject("readingState")
                    if (states != null) {
                        val mine = states.optJSONObject(deviceId)
                        if (mine != null) {
                            val serverDoc = runCatching {
                                JSONObject(String(stateServerInk, Charsets.UTF_8))
                            }.getOrNull()
                            val theirs = serverDoc?.optJSONObject("readingState")?.optJSONObject(deviceId)
                            var onlyOpened = false
                            if (theirs != null) {
                                // Copies this device's pushed entry and takes the timestamp fields
                                // from the server's entry, removing them when the server lacks
                                // them. If the pushed ink then matches the server, the only change
                                // was in those timestamps.
                                val withServerTimes = JSONObject(mine.toString())
                                for (field in timestampFields) {
                                    if (theirs.has(field)) {
                                        withServerTimes.put(field, theirs.get(field))
                                    } else {
                                        withServerTimes.remove(field)
                                    }
                                }
                                onlyOpened = readingStateMatches(states, deviceId, pushedDoc, stateServerInk, withServerTimes)
                            }
                            if (onlyOpened) {
                                readingState = opened
                            } else if (readingStateMatches(states, deviceId, pushedDoc, stateServerInk, theirs)) {
                                readingState = ReadingState.READING
                            }
                        }
                    }
                }
            } else {
                readingState = null
            }

            // A change made only by opening the document is not pushed.
            if (readingState == opened) {
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2713 (opened only)",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }
            // There is nothing to create when neither the server nor the pushed ink has any
            // content.
            if (server.mergedDoc == null && isEmptyDocument(pushed)) {
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2014",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }
            // Once a 403 has marked the document read-only, no push is tried while the flag stays
            // set.
            if (settings.readOnly) {
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2193 (read-only)",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }

            // Comes from the core comparison; with no server ink the comparison is null and the
            // push is never update-only.
            val updateOnly = comparison != null && comparison.updateOnly
            // When an update-only push was refused before, the save is skipped instead of meeting
            // the 403 again.
            if (updateOnly && settings.updateOnlyPushRefused) {
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2193 (update-only push refused before)",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }

            // The server changed while merging: merge again against the new server ink.
            val fetched = remote.readInk()
            // On a new revision, the loop repeats with the merge as the local ink against the
            // fetched copy. From the fourth check on, the save goes ahead with fetched.files even
            // if the revision changed.
            if (fetched.revision != server.revision && attempt < 3) {
                server = fetched
                onServerInk(fetched.mergedDoc)
                // Merging against the previous merge keeps the local changes together with the
                // server changes already folded in.
                localInk = merged
                attempt++
                continue
            }

            try {
                // The returned version is saved as lastPushedVersion, which later lets missing
                // server ink be taken as a deletion.
                val version = remote.saveInk(pushed, fetched.files)
                store?.save(documentId) { it.copy(lastPushedVersion = version) }

                // advance is true only when the pushed ink differed from the server in this
                // device's reading state alone.
                val readingOnly = readingState == ReadingState.READING
                return SyncResult(
                    command = merged,
                    pushed = true,
                    status = if (readingOnly) "ink \u2191 (reading state)" else "ink \u2191",
                    erase = null,
                    abortV = false,
                    advance = readingOnly,
                )
            } catch (e: MendeleyApiException) {
                // Only status 403 is handled here; other API errors propagate to syncInkAndRecord,
                // which then keeps a backup.
                if (e.statusCode != 403) {
                    throw e
                }
                // A 403 on an update-only push marks only that kind of push as refused; any other
                // 403 marks the whole document read-only for later runs.
                if (updateOnly) {
                    store?.save(documentId) { it.copy(updateOnlyPushRefused = true) }
                    return SyncResult(
                        command = merged,
                        pushed = false,
                        status = "ink \u2193 (update-only push refused)",
                        erase = null,
                        abortV = false,
                        advance = false,
                    )
                }
                store?.save(documentId) { it.copy(readOnly = true) }
                return SyncResult(
                    command = merged,
                    pushed = false,
                    status = "ink \u2193 (read-only)",
                    erase = null,
                    abortV = false,
                    advance = false,
                )
            }
        }
    }

    /** Compares [ink] with [other] through the core; null when the core cannot compare them. */
    private fun compareInk(ink: ByteArray, other: ByteArray): InkComparison? {
        // When the core returns null, so does this method, and callers then take the inks as
        // neither same nor covered.
        val result = BradaniaCore.inkSameContent(ink, other) ?: return null
        val json = JSONObject(String(result, Charsets.UTF_8))
        // Any flag missing from the core's reply reads as false.
        return InkComparison(json.optBoolean("same"), json.optBoolean("covered"), json.optBoolean("updateOnly"))
    }

    /** The lowercase hex SHA-256 of [ink], or null when there is none. */
    private fun inkDigest(ink: ByteArray?): String? = ink?.let { InkRepository.hash(it) }

    /**
     * The annotations of [ink] that have an id, by where they are: the strokes of each page of
     * "pdf" and of "reading" (by its "pageIndex", else its "key"), and the "notes".
     */
    private fun groupAnnotations(ink: ByteArray): Map<String, List<JSONObject>> {
        val doc = JSONObject(String(ink, Charsets.UTF_8))
        val groups = LinkedHashMap<String, MutableList<JSONObject>>()
        for (list in listOf("pdf", "reading")) {
            val pages = doc.optJSONArray(list) ?: continue
            for (i in 0 until pages.length()) {
                val page = pages.optJSONObject(i) ?: continue
                val strokes = page.optJSONArray("strokes") ?: continue
                // The group key is the list name plus the page's pageIndex, or else its key, e.g.
                // pdf:3. Pages with neither share the key pdf:null.
                val group = groups.getOrPut("$list:${page.opt("pageIndex") ?: page.opt("key")}") { ArrayList() }
                for (j in 0 until strokes.length()) {
                    // Strokes with no id or an empty id are skipped, so they never count as kept
                    // or erased.
                    strokes.optJSONObject(j)?.takeIf { it.optString("id").isNotEmpty() }?.let { group.add(it) }
                }
            }
        }
        val notes = doc.optJSONArray("notes")
        if (notes != null) {
            val group = groups.getOrPut("notes") { ArrayList() }
            for (i in 0 until notes.length()) {
                notes.optJSONObject(i)?.takeIf { it.optString("id").isNotEmpty() }?.let { group.add(it) }
            }
        }
        return groups
    }

    /** The kind of an annotation: the ink tool that drew it (see [inkToolNames]), else any other. */
    private fun annotationShape(annotation: JSONObject): String {
        val tool = annotation.optString("tool")
        // A missing or unknown tool maps to other, so any non-ink annotations can excuse one
        // another.
        return if (tool in inkToolNames) "ink:$tool" else "other"
    }

    /**
     * True when [pushedDoc], with [deviceId]'s entry of its reading [states] set to [state] (or
     * left out when null), holds the same ink as [serverInk].
     */
    private fun readingStateMatches(
        states: JSONObject,
        deviceId: String,
        pushedDoc: JSONObject,
        serverInk: ByteArray,
        state: JSONObject?,
    ): Boolean {
        // Works on copies made through toString, so the caller's states and pushedDoc stay
        // unchanged.
        val replaced = JSONObject(states.toString())
        if (state != null) replaced.put(deviceId, state) else replaced.remove(deviceId)
        val doc = JSONObject(pushedDoc.toString()).put("readingState", replaced)
        // Requires the core's same flag, which is stricter than covered.
        return compareInk(doc.toString().toByteArray(Charsets.UTF_8), serverInk)?.same == true
    }
}
