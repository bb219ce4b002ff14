package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes [bytes] to [scope]'s session with [enabled] and [flag]; callers run it on the IO
 * dispatcher. A suspend lambda is written as a class here because callers pass it to withContext
 * by constructor; [completion] is not used and [kind] is the variant number the caller passes.
 */
class ByteWriteTask(
    private val scope: WriteScope,
    private val bytes: ByteArray,
    private val enabled: Boolean,
    private val flag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? = scope.session.write(bytes, enabled, flag)
}
