package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Holds the pending debounced autosync of a document, which runs [action] when it fires. */
class SyncDebouncer(
    private val scope: CoroutineScope,
    private val context: Context,
    private val action: () -> Unit,
) {
    private var job: Job? = null

    /** Drops the pending autosync, if any. */
    fun cancel() {
        job?.cancel()
        job = null
    }
}
