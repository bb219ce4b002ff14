/*
 * Drives a single-process store from its message queue and its state flow. collectItemVariantOne
 * snapshots the current state, queues a LoadedItem carrying it and then collects the flow.
 * collectItemVariantZero handles each message, reading only when the state is idle or is still the
 * exact captured instance.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private suspend fun collectItemVariantZero(item: StateMessage, state: SingleProcessStore) {
    when (item) {
        is LoadedItem -> {
            when (val current = state.stateFlow.value) {
                is ErrorState -> {
                    // This is an identity comparison: a state replaced since the message was
                    // queued, even by an equal one, is not read again.
                    if (current === item.lastState) {
                        state.readState()
                    }
                    return
                }
                is DataState -> {
                    if (current === item.lastState) {
                        state.readState()
                        return
                    }
                    return
                }
                IdleState -> {
                    state.readState()
                    return
                }
                is FinalState -> {
                    error("Can't read in final state.")
                }
                else -> return
            }
        }
        is PendingItem -> {
            state.processPending(item)
            return
        }
        else -> return
    }
}

private suspend fun collectItemVariantOne(state: SingleProcessStore, collector: FlowCollector<Any?>) {
    val current = state.stateFlow.value
    state.messages.offer(LoadedItem(current))
    val task = StaleStateFilter(current, null, 0x10)
    val forwarding = ForwardingCollector(collector, 1)
    val holder = DeferredHolder()
    state.stateFlow.collect(ResumeCallback(holder, forwarding, task, 1))
}
