// Stands in for kotlinx.coroutines.intrinsics.UndispatchedKt under its minified name: c starts a
// scope's body undispatched (startUndispatched), here as coroutineScope on the scope's continuation.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/** Starts of scope bodies. */
object sd9 {
    /**
     * Runs [block] in a child scope of [scope] at once; its result resumes the scope's continuation,
     * or COROUTINE_SUSPENDED when it suspends. The child scope is the receiver of [block].
     */
    @JvmStatic
    fun c(scope: rp1, alwaysRethrow: Boolean, receiver: Any?, block: Function2<Any?, Any?, Any?>): Any? =
        suspend { coroutineScope { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } } }
            .startCoroutineUninterceptedOrReturn(scope.uCont)
}
