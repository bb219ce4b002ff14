package unnamed

import kotlinx.io.Buffer

// Wraps another channel, moving its buffered bytes into a local buffer and
// keeping a running count of the bytes consumed from it.
class ThrottledChannel(
    private val delegate: TaskJob,
) : TaskJob {

    private val buffer = Buffer()

    private var bytesRead = 0L
    private var lastCount = 0L

    override fun getDispatcher(): Buffer {
        limitTaken()
        return buffer
    }

    override fun cancel(cause: Throwable?) {
        delegate.cancel(cause)
    }

    override fun getFailure(): Throwable? = delegate.getFailure()

    /**
     * Done only once the local buffer is drained and the delegate is cancelled.
     */
    override fun isCancelled(): Boolean = buffer.exhausted() && delegate.isCancelled()

    override suspend fun await(count: Int): Boolean {
        limitTaken()
        // Enough bytes already buffered means no wait on the delegate.
        if (buffer.size >= count) return true

        val ok = delegate.await(count)
        if (ok) {
            limitTaken()
            return true
        }
        return false
    }

    private fun limitTaken() {
        syncDelta()
        val available = delegate.getDispatcher()
        val moved = buffer.transferFrom(available)
        bytesRead += moved
    }

    // Adds the bytes consumed from the local buffer since the last transfer to the total.
    private fun syncDelta() {
        // bytesRead holds the buffer size after the last transfer. Example: after a transfer the
        // size is 100; a reader takes 30, leaving 70, so lastCount grows by 30 and bytesRead
        // becomes 70.
        lastCount = bytesRead - buffer.size + lastCount
        bytesRead = buffer.size
    }
}
