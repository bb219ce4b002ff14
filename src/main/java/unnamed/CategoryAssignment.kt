package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body that files [items] into [folder] on the account's reference server, one
 * document after another. Launched with CoroutineBuilders.launch, which calls it with the scope and
 * the coroutine's continuation.
 */
class CategoryAssignment(
    private val items: List<Document>,
    private val viewModel: LibraryViewModel,
    private val folder: Folder,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { assign() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun assign() {
        for (item in items) {
            viewModel.accountStore.addDocumentToFolder(folder.id, item.id)
        }
    }
}
