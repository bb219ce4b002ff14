// Stands in for kotlinx.coroutines.flow.FlowKt under its minified name: e is distinctUntilChanged.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow operators. */
object vc9 {
    /** [flow] without values equal to the one before (distinctUntilChanged). */
    @JvmStatic
    fun e(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}
