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
    private val flags = RunFlags(6)

    /** Runs [block] in a child scope; [isRunning] is true meanwhile. */
    suspend fun runTask(block: suspend CoroutineScope.() -> Unit) {
        isRunning = true
        // coroutineScope returns only after every child launched in block finishes, so isRunning
        // covers them too.
        coroutineScope { block() }
        isRunning = false
    }

    /** Runs the task through [runTask]. */
    suspend fun run() = runTask(task)

    companion object {
        /** Skips up to [limit] bytes of [owner], waiting for more while it is open; returns how many it skipped. */
        @JvmStatic
        suspend fun runTask(owner: TaskJob?, limit: Long): Long {
            val channel = owner!!
            var left = limit
            while (left > 0 && !channel.isCancelled) {
                val buffer = channel.dispatcher
                if (buffer.size == 0L) {
                    channel.await(1)
                    continue
                }
                val n = minOf(left, buffer.size)
                buffer.skip(n)
                left -= n
            }
            return limit - left
        }

        @JvmStatic
        fun notifyListeners(source: ListenerSource) {
            // Each listener must be a SampleListener; otherwise the cast throws and later listeners
            // aren't updated.
            val listCopy = source.listeners
            for (i in 0 until listCopy.size) {
                (listCopy[i] as SampleListener).update()
            }
        }
    }
}
