package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeoutOrNull

/** Something that owns a flow of values. */
class FlowOwner(@JvmField val flow: Flow<Any?>)

/** Told of each value a collection maps, and of the last one when it ends. */
interface FlowListener {
    fun onValue(value: Any?)
    fun onDone(last: Any?)
}

/** Collects owners' flows for a limited time. */
object SuspendCollector {
    /** Maps each value of [owner]'s flow through [repository] for [timeoutMillis], telling [listener]. */
    @JvmStatic
    suspend fun collectFlow(owner: FlowOwner, listener: FlowListener, timeoutMillis: Long, repository: DrawFunction) {
        var last: Any? = null
        withTimeoutOrNull(timeoutMillis) {
            owner.flow.collect {
                last = repository.invoke(it)
                listener.onValue(last)
            }
        }
        listener.onDone(last)
    }
}
