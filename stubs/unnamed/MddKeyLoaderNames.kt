// Stand-ins for ML Kit's shaded MobileDataDownload pieces (not served) that MddFileKeyLoader calls,
// under made-up names: the shared-files owner and its storage, preference and file-key helpers,
// the trace context, and the shaded Guava future and Splitter helpers, each handing on to Guava.
// The follow-up steps after the keys are read belong to MDD and pass their input on.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzyn
import com.google.common.base.Splitter
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import com.google.common.util.concurrent.Futures as GuavaFutures

/** A step giving a future of its result. */
fun interface KeyLoader {
    fun load(input: Any?): FutureResult
}

/** A future of an MDD step. */
open class FutureResult(future: ListenableFuture<*>) : AsyncResult by AsyncResults.of(future)

/** A future done from the start with [value]. */
class ReadyFuture(value: Any?) : FutureResult(GuavaFutures.immediateFuture(value))

/** A future of a resolved file group. */
class ChainedFuture(future: ListenableFuture<*>) : FutureResult(future)

/** Where MDD keeps its metadata: the [context] and the preferences' name suffix. */
class StorageEnvironment(@JvmField val context: Context, @JvmField val prefsSuffix: String?)

/** Gives the current file group key. */
fun interface GroupKeySource {
    fun current(): Any?
}

/** The shared-files metadata owner: its [storage], the [executor] of its steps, its key source. */
class KeyOwner(@JvmField val storage: StorageEnvironment, @JvmField val executor: Executor, @JvmField val keySource: GroupKeySource) {
    /** A future of what [key] resolves to. */
    fun resolve(key: Any?) = ChainedFuture(GuavaFutures.immediateFuture(key))
}

/** A download handle of MDD. */
open class MddHandle

/** The trace context a step runs in. */
class TaskContext

object TaskContexts {
    private val root = TaskContext()
    @JvmStatic fun current() = root
}

object TaskDefaults {
    const val mode = 0
}

/** Step [kind] with [a] and [b]: 3 runs the step [b] (in the context [a]); others pass input on. */
class AsyncFunctionWrapper(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : AsyncFunction<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> =
        if (kind == 3) (b as AsyncFunction<Any?, Any?>).apply(input) else GuavaFutures.immediateFuture(input)
}

/** The step after a group resolves for [handle]; passes the group on. */
class PendingCallback(@JvmField val owner: KeyOwner, @JvmField val handle: MddHandle?, @JvmField val kind: Int) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = GuavaFutures.immediateFuture(input)
}

/** Guava's Futures as MDD reaches them. */
object FutureOps {
    @JvmStatic fun immediate(value: Any?) = ReadyFuture(value)

    @JvmStatic
    fun transformAsync(input: FutureResult, step: AsyncFunction<Any?, Any?>, executor: Executor) =
        FutureResult(GuavaFutures.transformAsync(input, step, executor))
}

/** MDD's preferences: [name] with the instance suffix. */
object PrefsHelper {
    @JvmStatic
    fun openPrefs(context: Context, name: String, suffix: String?): SharedPreferences =
        context.getSharedPreferences(if (suffix.isNullOrEmpty()) name else name + suffix, Context.MODE_PRIVATE)
}

/** Reads a shared-files preference key: its four "|"-separated parts. */
object FileKeyCodec {
    @JvmStatic
    @Throws(zzyn::class)
    fun deserialize(context: Context, key: String): List<String> {
        val parts = key.split('|')
        if (parts.size != 4) throw zzyn("Bad file key: $key")
        return parts
    }
}

/** Guava's Splitter, giving lists. */
class TextSplitter(private val splitter: Splitter) {
    fun split(text: CharSequence): List<String> = splitter.splitToList(text)

    companion object {
        @JvmStatic fun on(separator: String) = TextSplitter(Splitter.on(separator))
    }
}
