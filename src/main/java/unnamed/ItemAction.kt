package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * An effect of the reading list, launched with its keys ([kind] 25, ListLayoutUtils.RenderItems):
 * scrolls the list [state] to the block of [blocks] whose id is [blockId], when they hold it.
 */
class ItemAction(
    private val blocks: List<*>,
    private val state: tt2,
    private val blockId: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : dw1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { scroll() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun scroll() {
        val index = blocks.indexOfFirst { (it as ContentBlock).id == blockId }
        if (index >= 0) state.state?.scrollToItem(index)
    }
}
