// Stands in for kotlinx.coroutines.flow.internal.FlowCoroutine under its minified name: the scope of
// a flow's collection, made for the continuation [uCont] that the scope's result resumes.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A flow collection's scope in [coroutineContext]. */
class rp1(@JvmField val uCont: Continuation<Any?>, override val coroutineContext: CoroutineContext) : CoroutineScope
