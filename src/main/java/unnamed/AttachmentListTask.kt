package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Lists the files attached to [documentKey] in [store], on the IO dispatcher. A suspend lambda is
 * written as a class here because callers pass it by constructor where a suspend function is
 * expected; [completion] is not used and [kind] is the variant number the caller passes.
 */
class AttachmentListTask(
    private val store: AttachmentStore,
    private val documentKey: String,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> List<RemoteAttachment> {
    override suspend fun invoke(): List<RemoteAttachment> =
        withContext(Dispatchers.IO) { store.attachments(documentKey) }
}
