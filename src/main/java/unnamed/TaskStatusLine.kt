package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The status line of a task of the reader: the task's [status] as Compose state, null while there
 * is nothing to say. A finished status may hide itself after a while, in [scope].
 */
class TaskStatusLine(private val scope: CoroutineScope) {
    @JvmField val status: MutableState<TaskStatus?> = mutableStateOf(null)

    private var hideJob: Job? = null

    /**
     * Shows [value]; when [autoHide] and the task is not busy, [value] goes again after
     * [HIDE_DELAY_MS] unless another status replaced it. A status set since drops the pending hide.
     */
    fun setStatus(value: TaskStatus?, autoHide: Boolean) {
        status.value = value
        hideJob?.cancel()
        hideJob = null
        if (autoHide && value != null && !value.busy) {
            hideJob = scope.launch {
                delay(HIDE_DELAY_MS)
                if (status.value === value) status.value = null
            }
        }
    }

    companion object {
        /** How long a finished status shows before it hides itself, in milliseconds. */
        const val HIDE_DELAY_MS = 4000L
    }
}
