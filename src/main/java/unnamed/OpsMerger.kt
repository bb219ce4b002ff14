package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.merge(
    flows: Array<Flow<*>>,
    factory: FlowArrayFactory,
    transform: CombineTransform,
    collector: FlowCollector<*>,
) {
    val size = flows.size
    // With no flows nothing is launched and nothing is emitted.
    if (size == 0) return
    val results = arrayOfNulls<Any?>(size)
    // UNSET marks flows with no value yet; remaining drops by one the first time each flow
    // reports.
    results.fill(UNSET)
    val inbox = Channel<IndexedUpdate>(size)
    val openFlows = AtomicInteger(size)
    var remaining = size
    // One coroutine per flow; each pushes its updates into the inbox.
    for (index in 0 until size) {
        launch { forwardUpdates(flows, index, openFlows, inbox) }
    }
    val seen = ByteArray(size)
    // A fresh epoch per round means seen never has to be cleared.
    var epoch: Byte = 0
    while (true) {
        epoch++
        var msg = inbox.receiveCatching().getOrNull() ?: break
        // Drain buffered updates until a flow reports a second time in this round.
        while (true) {
            val idx = msg.index
            val previous = results[idx]
            results[idx] = msg.value
            if (previous === UNSET) remaining -= 1
            if (seen[idx] == epoch) break
            seen[idx] = epoch
            msg = inbox.tryReceive().getOrNull() ?: break
        }
        // Emit only once every flow has produced at least one value.
        if (remaining == 0) {
            val combined = arrayOfNulls<FlowValue>(factory.flows.size)
            @Suppress("UNCHECKED_CAST")
            (results as Array<FlowValue?>).copyInto(combined)
            transform.deliver(collector, combined)
        }
    }
}
