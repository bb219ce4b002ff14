/*
 * Wraps an UpstreamSource as a TaskJob that reads into its own buffer on a dedicated coroutine
 * scope. cancel records a CloseCause, cancels the job and closes the source. After that, await
 * returns true at once and getFailure reports the stored cause. Otherwise await runs a ReadLoop in
 * the scope and then checks the buffer size against h.
 */
package unnamed

import java.io.IOException

class ChannelSource(
        val source: UpstreamSource,
        context: CoroutineContextHolder
) : TaskJob {
    val buffer = DataSource()

    var closeCause: CloseCause? = null

    val job = ErrorFilterBase(context.get(EmptyComposerValue.jobKey) as RetryPolicy?)
    val scope = context.plus(job).plus(ContextName("RawSourceChannel"))

    override fun cancel(e: Throwable) {
        // Only the first cancel acts, so later calls cannot replace the recorded cause or close
        // the source twice.
        if (closeCause != null) return

        job.cancel(CancellationFactory.create(e.message ?: "Channel was cancelled", e))
        source.close()
        closeCause = CloseCause(IOException(e.message ?: "Channel was cancelled", e))
    }

    override fun getFailure(): Throwable? {
        return closeCause?.getCause(CauseWrapper.instance)
    }

    override suspend fun await(h: Int): Boolean {
        if (closeCause != null) {
            return true
        }

        CoroutineBuilders.withContext(scope, ReadLoop(this, h, null))

        // Reports whether the read loop left at least h units in the buffer.
        return buffer.size >= h
    }

    override fun getDispatcher(): DataSource {
        return buffer
    }

    override fun isCancelled(): Boolean {
        return closeCause != null && buffer.isDrained()
    }
}
