package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class TaskRunner(
        scope: ScrollConfig,
        private val task: suspend CoroutineScope.() -> Unit,
        private var callback: TaskCallback?
) {

    private val dispatcher = scope
    var isRunning = false
    private val flags = OverlayAnimator(6)

    /** Runs [block] in a child scope; [isRunning] is true meanwhile. */
    suspend fun runTask(block: suspend CoroutineScope.() -> Unit) {
        isRunning = true
        // coroutineScope returns only after every child launched in block finishes, so isRunning
        // covers them too.
        coroutineScope { block() }
        isRunning = false
    }

    companion object {
        @JvmStatic
        fun notifyListeners(source: MapView) {
            // Each listener must be an InputSample; otherwise the cast throws and later listeners
            // aren't updated.
            val listCopy = source.listeners
            for (i in 0 until listCopy.size) {
                (listCopy[i] as InputSample).update()
            }
        }
    }
}
