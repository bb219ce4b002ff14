// Stands in for kotlinx.coroutines.flow's debounce body (debounceInternal's suspend lambda) under its
// minified name: run with a scope and the downstream collector, it collects [upstream], debounced by
// [timeout], into it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

/** The debounce of [upstream]; COROUTINE_SUSPENDED from invoke when it suspends. */
class g01(private val timeout: te, private val upstream: Flow<Any?>, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(FlowPreview::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, collector: Any?, completion: Any?): Any? =
        suspend { upstream.debounce(timeout).collect(collector as FlowCollector<Any?>) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
