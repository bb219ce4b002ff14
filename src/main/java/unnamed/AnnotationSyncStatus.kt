package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.time.Instant
import org.json.JSONException
import org.json.JSONObject

/**
 * Annotation sync as the library screen sees it: the index of synced entries (null until one is
 * loaded), whether annotation sync is on, and the keys waiting to sync.
 */
object AnnotationSyncStatus {
    val index: MutableState<AnnotationSyncIndex?> = mutableStateOf(null)
    val enabled: MutableState<Boolean> = mutableStateOf(true)
    val pendingKeys: MutableState<Set<AnnotationKey>> = mutableStateOf(emptySet())

    /**
     * Loads the index and the waiting keys from the annotation files beside the personal library's
     * [papers] ([fileOf] gives each one's PDF): a file with changes waiting to be pushed is pending,
     * one without is synced as of its last write. A paper without a file, or converted from a
     * bundle (whose notes stay local), is neither.
     */
    fun load(papers: List<CatalogEntry>, fileOf: (CatalogEntry) -> File) {
        val synced = HashMap<AnnotationKey, String>()
        val pending = HashSet<AnnotationKey>()
        for (paper in papers) {
            val sidecar = AnnotationFiles.sidecarFor(fileOf(paper))
            if (paper.bundled || !sidecar.isFile) continue
            val key = AnnotationKey(AnnotationScopes.keyFor(null), paper.documentKey)
            val waiting = try {
                AnnotationSidecar.countPendingPushes(JSONObject(sidecar.readText()))
            } catch (e: JSONException) {
                continue
            }
            if (waiting > 0) pending.add(key) else if (waiting == 0) synced[key] = Instant.ofEpochMilli(sidecar.lastModified()).toString()
        }
        index.value = AnnotationSyncIndex(synced)
        pendingKeys.value = pending
    }
}

/** Synced annotation entries: the ISO-8601 time each document's annotations were last synced, by key. */
data class AnnotationSyncIndex(val entries: Map<AnnotationKey, String>)
