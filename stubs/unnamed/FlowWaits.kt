// Stands in for kotlinx.coroutines.flow.first(predicate) under a made-up name: waits for the first value of a flow that passes a check.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits on flows. */
object FlowWaits {
    /** The first value of [flow] that [predicate] accepts (Flow.first). */
    @JvmStatic
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}
