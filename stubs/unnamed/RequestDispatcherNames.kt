// Stand-ins for the Google-internal storage client that RequestDispatcher chains (not served),
// under its made-up names: the repository and its client's read/write/erase calls, the response
// step, and the shaded Guava future helpers (ResultChains: Futures.transform; DirectExecutors:
// MoreExecutors.directExecutor), each handing on to the served Guava.
package unnamed

import com.google.common.base.Function
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/** Guava's AsyncFunction as the client's steps are written: [invoke] gives the next future. */
fun interface AsyncTransform : AsyncFunction<Any?, Any?> {
    fun invoke(input: Any?): AsyncResult
    override fun apply(input: Any?): ListenableFuture<Any?> = invoke(input) as ListenableFuture<Any?>
}

/** A response from the storage server. */
open class RawResponse

/** The storage server's calls, each giving a future of its reply. */
interface StorageClient {
    fun read(spec: RequestSpec): ListenableFuture<*>
    fun write(spec: RequestSpec): ListenableFuture<*>
    fun erase(spec: RequestSpec): ListenableFuture<*>
}

/** The storage repository: its [client] and the [executor] its steps run on. */
class RemoteRepository(@JvmField val client: StorageClient, @JvmField val executor: Executor) {
    /** A client call in flight, as a [PendingResult] (FileStoreNames.kt). */
    fun wrap(future: ListenableFuture<*>): PendingResult = object : PendingResult, AsyncResult by AsyncResults.of(future) {}
}

/** Step [kind] on a client reply for [response] of [repo]; gives the reply on. */
class ResponseHandler(@JvmField val repo: RemoteRepository, @JvmField val response: RawResponse?, @JvmField val kind: Int) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}

/** Runs [handler] on a result (its [kind] says how), with [executor] for follow-ups. */
class ExecutorBoundCallback(@JvmField val executor: ExecutorHandle, @JvmField val handler: Function<Any?, Any?>, @JvmField val kind: Int) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = handler.apply(input)
}

/** An executor as the client keeps it. */
class ExecutorHandle(private val executor: Executor) : Executor by executor

object ExecutorConfig {
    const val MODE = 0
}

object DirectExecutors {
    @JvmStatic fun get() = ExecutorHandle(MoreExecutors.directExecutor())
}

/** Guava's Futures.transform. */
object ResultChains {
    @JvmStatic
    fun transform(input: PendingResult, callback: ExecutorBoundCallback, executor: Executor): AsyncResult =
        AsyncResults.of(Futures.transform(input, callback, executor))
}
