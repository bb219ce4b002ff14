package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Deletes [dir] with everything in it; true when nothing of it is left. A suspend lambda is
 * written as a class here because callers pass it to withContext by constructor; [completion] is
 * not used and [kind] is the variant number the caller passes.
 */
class DeleteDirTask(
    private val dir: File,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = dir.deleteRecursively()
}
