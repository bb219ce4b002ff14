package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the text [selection] on the page the passage that [session] searches related passages
 * for; a blank selection starts no search. A suspend lambda written as a class, since callers
 * hand it to [RelatedPassages.runAction] by constructor; [completion] is not used.
 */
class SelectionTask(
    private val session: RelatedPassages,
    private val selection: SelectionRange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (selection.text.isNotBlank()) {
            session.current.value = selection
        }
        return Unit
    }
}
