// Stands in for kotlinx.coroutines.flow's scopedFlow body under its minified name: run in a scope, it
// runs [body] there with the downstream [collector].
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A scoped flow body bound to its collector; [kind] 23 is this one. */
class r(private val body: g01, private val collector: FlowCollector<Any?>, completion: Continuation<*>?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = body.invoke(scope, collector, completion)
}
