package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

/**
 * Closeable [CoroutineScope] that runs [execute] in a child job of the
 * caller's job and completes its own job on [close].
 */
abstract class AsyncCloseable : CoroutineScope, Closeable {
    // Changed through Unsafe at CLOSED_OFFSET; the field is looked up by name.
    @Volatile
    private var closed: Int = 0

    val scopeLazy: LazyValue = LazyValue(
        ScopeProvider(this, 0),
    )

    /** Lazily built context returned by [coroutineContext]. */
    val contextLazy: LazyValue = LazyValue(
        ScopeProvider(this, 1),
    )

    abstract suspend fun execute(input: ProcessInput): Any?

    override val coroutineContext: CoroutineContext
        get() = contextLazy.value as CoroutineContext

    /**
     * Runs the work for [input] in a new job whose parent is the input's job.
     * While it runs, the caller's own job is linked to it so that the handlers
     * are installed both ways and removed when the work completes.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun awaitResult(input: ProcessInput): Any? {
        val parentJob = input.job as Job
        // callJob is a child of the input's job, so cancelling that job cancels the work.
        val callJob = Job(parentJob)
        val callContext = coroutineContext
            .plus(callJob)
            .plus(ParentScope.element)
        val userJob = currentCoroutineContext()[Job]
        if (userJob != null) {
            val cleanupHandle = userJob
                .invokeOnCompletion(true, true, ChildCompletion(13, callJob))
            // The handle returned above is passed to callJob's handler, so it has to be created
            // first.
            callJob.invokeOnCompletion(ChildCompletion(12, cleanupHandle))
        }
        val createdCoroutine = async(
            callContext.plus(CallContextElement(callContext)),
            block = ProcessRunner(this, input, null, 1),
        )
        return createdCoroutine.await()
    }

    abstract fun configuration(): Configuration

    /**
     * Marks this instance closed once and completes the job of
     * [coroutineContext] if it is a [CompletableJob].
     */
    override fun close() {
        // The CAS from 0 to 1 succeeds only once, so only the first close completes the job; later
        // or concurrent calls do nothing.
        if (UnsafeHolder.unsafe.compareAndSwapInt(
                this,
                CLOSED_OFFSET,
                0,
                1,
            )
        ) {
            val ctx = coroutineContext
            // No job, or one that is not a CompletableJob, is left untouched.
            val parentJob = ctx[Job] as? CompletableJob
            parentJob?.complete()
        }
    }

    companion object {
        /**
         * Computed once when the class loads; renaming the closed field makes getDeclaredField
         * throw NoSuchFieldException.
         */
        @JvmField
        val CLOSED_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(
            AsyncCloseable::class.java.getDeclaredField("closed"),
        )
    }
}
