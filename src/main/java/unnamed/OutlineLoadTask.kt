package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the outline entries through [handle]. A suspend lambda is written as a class here because
 * callers pass it to withContext by constructor; [completion] is not used and [kind] is the variant
 * number the caller passes.
 */
class OutlineLoadTask(
    private val handle: OutlineReader.Handle,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> = handle.read()
}
