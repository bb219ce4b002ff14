package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Annotation sync as the library screen sees it: the index of synced entries (null until one is
 * loaded), whether annotation sync is on, and the keys waiting to sync.
 */
object AnnotationSyncStatus {
    val index: MutableState<AnnotationSyncIndex?> = mutableStateOf(null)
    val enabled: MutableState<Boolean> = mutableStateOf(true)
    val pendingKeys: MutableState<Set<AnnotationKey>> = mutableStateOf(emptySet())
}

/** Synced annotation entries: the ISO-8601 time each document's annotations were last synced, by key. */
data class AnnotationSyncIndex(val entries: Map<AnnotationKey, String>)
