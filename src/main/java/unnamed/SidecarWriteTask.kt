package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The IO step of an ink sidecar edit, run on the IO dispatcher by [InkSidecar.runWithSidecar]:
 * [edit] runs as an [InkWriteAction] under the sidecar file's lock, starting from [start] when it
 * is given and from the stored ink otherwise. The same body is label 6 of LibraryWorkTask (not in
 * the build yet). A suspend lambda is written as a class here because callers pass it to
 * withContext by constructor; [completion] is not used and [kind] is the variant number the caller
 * passes.
 */
class SidecarWriteTask(
    private val sidecar: InkSidecar,
    private val start: ByteArray?,
    private val edit: Function1<*, *>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val store = sidecar.sidecarStore
        return FileOps.withLock(store.file, InkWriteAction(store, start, edit))
    }
}
