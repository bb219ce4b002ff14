package unnamed

import android.graphics.RectF
import android.os.Build
import android.util.Log

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.bradania.mendeley.core.BradaniaCore

import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/// Owns the decoded annotations for a document and routes writes through the
/// archive store, serialized under one lock so concurrent writes never
/// overwrite each other. Without a store, writes mutate the in-memory list.
class AnnotationRepository(private val store: ArchiveStore?) {

  companion object {
    val AUTHOR_NAME: String = "Android (${Build.MODEL})"

    val CHANGE_EVENTS: Set<String> = setOf("deleted", "updated", "syncedFromRemote", "conflictKeptRemote")

    fun localIdPatch(localId: String): JSONObject =
      JSONObject().put("localId", localId).put("actorDisplayName", AUTHOR_NAME)

    fun encode(json: JSONObject): ByteArray = json.toString().toByteArray(Charsets.UTF_8)
  }

  /// The bytes the current view reflects.
  var inkBytes: ByteArray? = null
    private set

  /// The opened archive handle; present while the archive is unarchived for editing.
  @Volatile var archiveHandle: ArchiveHandle? = null
    private set
  var generation: Int = 0
    private set

  private val annotationsState = mutableStateOf<List<StoredHighlight>>(emptyList())
  val annotations: List<StoredHighlight> get() = annotationsState.value

  private val anchorsState = mutableStateOf<List<AnchorEntry>>(emptyList())
  val anchors: List<AnchorEntry> get() = anchorsState.value

  private val mutex = Mutex()

  private val renameAnnotations = ArchiveStore.renameAnnotations

  private val mergeArchives: (ByteArray, ByteArray, ByteArray) -> ByteArray = { base, local, active ->
    AnnotationJson.merge(base, local, active)
  }

  val pendingSyncCount = mutableIntStateOf(0)

  fun hasStore(): Boolean = store != null

  /// Indexes of the pages that hold annotations, in the order of the annotations.
  fun visiblePages(): Set<Int> = annotations.mapTo(LinkedHashSet()) { it.pageIndex }

  /// Adds an annotation: through the store when there is one, else to the in-memory list.
  suspend fun add(
    type: String,
    anchors: List<AnchorEntry>,
    text: String,
    page: Int,
    rects: List<RectF>,
    appearance: AnnotationAppearance,
    extra: JSONObject?,
  ) {
    val store = this.store
    if (store != null) {
      transact("add") { bytes -> store.add(bytes, type, anchors, text, appearance, extra) }
    } else {
      val color = if (type == "underline") -13207072 else AnnotationColors.defaultHighlight
      val range = extra?.optJSONObject("range")
      val id = "local-${System.nanoTime()}"
      val blockId = extra?.optString("blockID")?.takeIf { it.isNotEmpty() }
      val span = range?.let {
        (it.optInt("location") until it.optInt("location") + it.optInt("length")).takeIf { r -> !r.isEmpty() }
      }
      annotationsState.value =
        annotations + StoredHighlight(id, type, color, text, null, page, rects, null, blockId,
          span?.let { IntRangeUtils.until(it.first, it.last + 1) }, null, null, false, null, null, null)
    }
    // Counted on both paths, even when the store declines the write. Synchronized because adds can
    // run concurrently.
    counters?.let { counters ->
      synchronized(counters) {
        when (type) {
          "sticky_note" -> counters.notes++
          "underline" -> counters.highlights++
          "highlight" -> counters.highlights++
          "note" -> counters.notes++
          else -> Unit
        }
      }
    }
    UsageMilestones.record(Milestone.FIRST_ANNOTATION)
  }

  suspend fun delete(localId: String) {
    // The deletion is counted before the write and is kept even if the write is declined.
    counters?.let { synchronized(it) { it.deletions++ } }
    if (store == null) {
      annotationsState.value = annotations.filter { it.id != localId }
    } else {
      transact("delete") { bytes -> store?.delete(bytes, encode(localIdPatch(localId))) }
    }
  }

  /// Closes the opened archive with the given bytes and reloads the view from the result.
  suspend fun rearchive(bytes: ByteArray) {
    mutex.withLock {
      val handle = archiveHandle
      // Cleared before commit, so the archive is no longer treated as open even if commit throws.
      archiveHandle = null
      if (handle == null) {
        val store = this.store
        if (store != null) {
          withContext(Dispatchers.IO) { store.save(bytes) }
        }
        refreshFromArchive(bytes, true)
      } else {
        val closed = withContext(Dispatchers.IO) { handle.owner.commit(handle, bytes) {} }
        // A higher count on commit means the archive changed more often than this repository saw.
        if (closed.revision > generation) {
          onInkMismatch?.invoke()
        }
        refreshFromArchive(closed.bytes, true)
      }
    }
  }

  /// Re-reads the archive from the store and reloads the annotations.
  suspend fun refresh() {
    val store = this.store ?: return
    mutex.withLock {
      val bytes = withContext(Dispatchers.IO) { store.read() }
      // Checked before reloading, so the mismatch compares the stored bytes with the old view.
      checkUpdate(bytes)
      refreshFromArchive(bytes, false)
    }
  }

  /// Anchors of the current bytes; empty when nothing is loaded or decoding fails.
  fun anchorsOf(): List<AnchorEntry> {
    val bytes = inkBytes ?: return emptyList()
    // Decoding errors are logged and yield an empty list instead of propagating.
    val result = runCatching { AnchorEntry.listOf(bytes) }
    result.exceptionOrNull()?.let { Log.e("AcmeAnnotations", "anchors failed", it) }
    return result.getOrDefault(emptyList())
  }

  suspend fun archive(container: ByteArray, bindToMendeley: Boolean): Boolean {
    val options = encode(JSONObject().put("bindToMendeley", bindToMendeley))
    return runArchive("archive", persist = false, refresh = false, candidate = null) { bytes ->
      BradaniaCore.archiveMake(bytes, container, options)
    } != null
  }

  /// Opens the archive for editing: null when nothing is loaded, the current
  /// bytes when there is no store.
  suspend fun unarchive(): ByteArray? = mutex.withLock {
    val bytes = inkBytes ?: return@withLock null
    val store = this.store ?: return@withLock bytes
    // Only one handle is kept open; the previous one is closed before opening another.
    archiveHandle?.close()
    val handle = withContext(Dispatchers.IO) { store.open(bytes, renameAnnotations) }
    archiveHandle = handle
    // The count restarts with each open.
    generation = 0
    // The opened bytes may differ from the view; if so, the view is reloaded from them.
    reloadIfChanged(handle.bytes)
    handle.bytes
  }

  suspend fun setAnchors(patch: List<AnchorPatch>) {
    if (patch.isNotEmpty()) {
      runArchive("set anchors", persist = false, refresh = false, candidate = null) { bytes ->
        store?.setAnchors(bytes, patch)
      }
    }
  }

  suspend fun setGlyphs(alphabet: String, glyphs: List<GlyphPatch>) {
    if (glyphs.isNotEmpty()) {
      runArchive("set glyphs", persist = false, refresh = false, candidate = null) { bytes ->
        store?.setGlyphs(bytes, alphabet, glyphs)
      }
    }
  }

  suspend fun setLocalAnchors(route: String, anchors: List<LocalAnchorPatch>) {
    if (anchors.isNotEmpty()) {
      runArchive("set local anchors", persist = false, refresh = false, candidate = null) { bytes ->
        store?.setLocalAnchors(bytes, route, anchors)
      }
    }
  }

  suspend fun takeOutStamps(byPage: Map<Int, List<String>>): Boolean {
    if (byPage.isEmpty()) return false
    val store = this.store ?: return false
    val stamps = org.json.JSONObject()
    for ((page, stamped) in byPage) {
      // Pages with no stamps are omitted; keys are page numbers as strings.
      if (stamped.isNotEmpty()) stamps.put(page.toString(), org.json.JSONArray(stamped))
    }
    val patch = org.json.JSONObject()
      .put("stamps", stamps)
      .put("markPending", false)
      .put("actorDisplayName", AUTHOR_NAME)
      .toString().toByteArray(Charsets.UTF_8)
    val result = runArchive("take out margin stamps", persist = false, refresh = false, candidate = null) { bytes ->
      BradaniaCore.annotationsTakeOutMarginStamps(bytes, patch)
    }
    // The store is flushed only when the stamps actually changed the archive.
    if (result == null || !result.changed) return false
    // Flushed under the lock so it cannot interleave with a running write.
    mutex.withLock {
      withContext(Dispatchers.IO) { store.flush() }
    }
    return true
  }

  /// Invokes the mismatch callback when the given bytes differ from the ones in view.
  fun checkUpdate(bytes: ByteArray): Boolean {
    val current = inkBytes
    // Identity is tested before comparing contents; nothing loaded never counts as a mismatch.
    if (current == null || current === bytes || current.contentEquals(bytes)) return false
    onInkMismatch?.invoke()
    return true
  }

  suspend fun reloadIfChanged(bytes: ByteArray): Boolean {
    val changed = checkUpdate(bytes)
    if (changed) {
      refreshFromArchive(bytes, false)
    }
    return changed
  }

  suspend fun refreshFromArchive(bytes: ByteArray, notify: Boolean) {
    val decoded = withContext(Dispatchers.Default) { DecodedArchive.decode(bytes, store) }
    // inkBytes is replaced only after decoding succeeds, so a decode failure leaves the view as it
    // was.
    inkBytes = bytes
    annotationsState.value = decoded.annotations
    anchorsState.value = decoded.anchors
    pendingSyncCount.intValue = decoded.pendingSyncCount
    if (notify) {
      onChanged?.invoke()
    }
  }

  var onChanged: (() -> Unit)? = null

  /// The bytes held now, as InkRecognizer reads them before a save.
  val currentInk: ByteArray? get() = inkBytes

  /// [onChanged] under the name InkRecognizer mutes it by.
  var onChange: (() -> Unit)?
    get() = onChanged
    set(value) { onChanged = value }

  /// Writes [bytes] to the store as the edit [label]; false when nothing is loaded or the store declined.
  suspend fun saveInk(label: String, bytes: ByteArray): Boolean =
    runArchive(label, persist = true, refresh = false, candidate = null) { bytes } != null

  /// Merges local and active archive bytes; local annotations whose Mendeley
  /// copies the base marks as suppressed are carried over, recreated under a
  /// new id where the base still holds them as pending.
  fun mergeAnnotationChanges(base: ByteArray, local: ByteArray, active: ByteArray): ByteArray {
    val remoteFields = AnnotationJson.remoteFields
    // A base that is not valid JSON disables the carry-over, and the three inputs go to the merge
    // untouched.
    val baseJson = runCatching { JSONObject(String(base, Charsets.UTF_8)) }.getOrNull()
    val carried: Pair<ByteArray, List<RecreatedAnnotation>> = if (baseJson == null) {
      Pair(local, emptyList())
    } else {
      val suppressed: Set<String> = baseJson.optJSONArray("suppressedRemoteAnnotationIDs")
        ?.let { ids -> (0 until ids.length()).mapTo(HashSet<String>()) { ids.optString(it) } }
        ?: emptySet()
      if (suppressed.isEmpty()) {
        Pair(local, emptyList())
      } else {
        val baseById: Map<String, JSONObject> =
          baseJson.optJSONArray("annotations")?.let { AnnotationJson.byId(it) } ?: emptyMap()
        val localJson = runCatching { JSONObject(String(local, Charsets.UTF_8)) }.getOrNull()
        val localAnnotations = localJson?.optJSONArray("annotations")
        if (localJson == null || localAnnotations == null) {
          Pair(local, emptyList())
        } else {
          val renames = ArrayList<RecreatedAnnotation>()
          var modified = false
          for (index in 0 until localAnnotations.length()) {
            val annotation = localAnnotations.getJSONObject(index)
            // Annotations that already carry a pending operation in the local copy are left as
            // they are; only settled ones are carried over.
            if (AnnotationJson.hasPendingOp(annotation)) continue
            val id = annotation.optString("id")
            val baseAnnotation = baseById[id]
            // The base still holds this id as a pending non-delete change while its Mendeley copy
            // is suppressed, so the local one is re-created under a fresh id with remote fields
            // stripped. The old-to-new pairs are applied after merging.
            if (baseAnnotation != null &&
              AnnotationJson.hasPendingOp(baseAnnotation) &&
              !AnnotationJson.isPendingDelete(baseAnnotation)
            ) {
              val baseMendeleyId = baseAnnotation.optString("mendeleyId")
              if (baseMendeleyId.isNotEmpty() && baseMendeleyId in suppressed) {
                val newId = id + "~recreated-" + UUID.randomUUID().toString()
                annotation.put("id", newId).put("pendingOp", "create")
                for (field in remoteFields) annotation.remove(field)
                renames.add(RecreatedAnnotation(newId, id))
                continue
              }
            }
            val mendeleyId = annotation.optString("mendeleyId")
            if (mendeleyId.isNotEmpty() && mendeleyId in suppressed) {
              // When the base already linked this annotation to a Mendeley id, nothing is changed
              // and the merge decides.
              if (baseAnnotation != null && baseAnnotation.optString("mendeleyId").isNotEmpty()) continue
              for (field in remoteFields) annotation.remove(field)
              // The base's pending operation is kept if it has one, else the annotation is queued
              // as a new create.
              val pendingOp = baseAnnotation?.optString("pendingOp")?.takeIf { it.isNotEmpty() } ?: "create"
              annotation.put("pendingOp", pendingOp)
              modified = true
            }
          }
          // Unchanged local bytes are passed through as given rather than re-serialized.
          if (renames.isEmpty() && !modified) {
            Pair(local, emptyList())
          } else {
            Pair(localJson.toString().toByteArray(Charsets.UTF_8), renames)
          }
        }
      }
    }
    val (localBytes, renames) = carried
    val merged = mergeArchives(base, localBytes, active)
    // Renames run on the merged result, so the recreated ids survive the merge.
    return if (renames.isNotEmpty()) renameAnnotations(merged, renames) else merged
  }

  /// Loads an older container into the open document; true when it changed the archive.
  suspend fun revert(action: String, container: ByteArray): Boolean {
    val patch = encode(JSONObject().put("action", action).put("actorDisplayName", AUTHOR_NAME))
    val result = runArchive(
      "revert",
      persist = false,
      refresh = true,
      candidate = { store?.captureRevert(container, patch) },
    ) { bytes -> store?.revert(bytes, container, patch) }
    return result != null && result.changed
  }

  var onLocalWrite: ((ByteArray) -> Unit)? = null
  var onInkMismatch: (() -> Unit)? = null

  suspend fun transact(label: String, argument: (ByteArray) -> ByteArray?) {
    runArchive(label, persist = true, refresh = false, candidate = null, argument = argument)
  }

  /// [delete] for a coroutine state machine that passes its own continuation; COROUTINE_SUSPENDED
  /// when it suspends.
  fun remove(localId: String, completion: Continuation<Unit>): Any? =
    suspend { delete(localId) }.startCoroutineUninterceptedOrReturn(completion)

  /// [transact] for a coroutine state machine that passes its own continuation.
  fun perform(label: String, argument: (ByteArray) -> ByteArray?, completion: Continuation<Unit>): Any? =
    suspend { transact(label, argument) }.startCoroutineUninterceptedOrReturn(completion)

  /// [refresh] for a coroutine state machine that passes its own continuation.
  fun reload(completion: Continuation<Unit>): Any? =
    suspend { refresh() }.startCoroutineUninterceptedOrReturn(completion)

  suspend fun runArchive(
    label: String,
    persist: Boolean,
    refresh: Boolean,
    candidate: (() -> Unit)?,
    argument: (ByteArray) -> ByteArray?,
  ): ArchiveResult? {
    val store = this.store ?: return null
    return mutex.withLock {
      val current = inkBytes ?: return@withLock null
      var failure: Throwable? = null
      var declined = false
      // Applies the edit, recording a failure or a declined edit instead of throwing.
      val apply: (ByteArray) -> ByteArray? = { fresh ->
        try {
          // With refresh set, the edit sees the bytes the store passes in; otherwise it sees the
          // snapshot taken under the lock.
          val next = argument(if (refresh) fresh else current)
          if (next == null) declined = true
          next
        } catch (t: Throwable) {
          failure = t
          null
        }
      }
      val result = withContext(Dispatchers.IO) { store.transact(current, apply, candidate) }
      val error = failure
      if (error != null) {
        runCatching { Log.e("AcmeAnnotations", "$label failed", error) }
      }
      if (result.changed) {
        // Must run before refreshFromArchive, which replaces inkBytes, so the mismatch is judged
        // against the bytes in view.
        checkUpdate(result.bytes)
        if (persist) {
          onLocalWrite?.invoke(result.updated)
        }
        // Counts writes made while an archive is open; rearchive compares this count with the one
        // returned on commit.
        if (archiveHandle != null) {
          generation++
        }
        refreshFromArchive(result.updated, true)
        result
      } else {
        reloadIfChanged(result.bytes)
        // An unchanged result is still returned when the edit neither failed nor was declined.
        if (failure != null || declined) null else result
      }
    }
  }

  var counters: AnnotationCounters? = null
}
