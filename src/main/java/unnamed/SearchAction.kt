package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body that runs a submitted library search: [query] becomes the library's search
 * query and the search is logged. Launched with CoroutineBuilders.launch, which calls it with the
 * scope and the coroutine's continuation.
 */
class SearchAction(
    private val viewModel: LibraryViewModel,
    private val query: String,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { search() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun search() {
        viewModel.searchQueryState.value = query
        viewModel.logSearch()
    }
}
