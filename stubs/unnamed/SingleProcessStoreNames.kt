// Stand-ins for datastore-core 1.0's SingleProcessDataStore pieces (served datastore-core 1.1.1
// has DataStoreImpl instead) under the names StateFlowCollector gives them: the store with its
// state flow and actor queue, its messages (Read, Update), and the dropWhile/map steps of its data
// flow. Its states are FlowStageNames' StoreState kinds.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

typealias IdleState = InitialState
typealias FinalState = ClosedState

/** A message to the store's actor. */
sealed class StateMessage

/** Asks for a read; [lastState] is the state seen when it was asked. */
class LoadedItem(@JvmField val lastState: Any?) : StateMessage()

/** An update: [transform] of the current data, its result handed to [ack]. */
class PendingItem(@JvmField val transform: suspend (Any?) -> Any?, @JvmField val ack: CompletableDeferred<Any?>) : StateMessage()

/** The actor's queue of messages. */
class StoreActor {
    @JvmField val channel = Channel<StateMessage>(Channel.UNLIMITED)
    fun offer(message: StateMessage) = channel.trySend(message).isSuccess
}

/** A store whose data [read] gives; [stateFlow] holds its StoreState. */
class SingleProcessStore(private val read: suspend () -> Any?) {
    @JvmField val stateFlow = MutableStateFlow<Any?>(InitialState)
    @JvmField val messages = StoreActor()

    /** Reads the data into the state, or the failure. */
    suspend fun readState() {
        stateFlow.value = try { DataState(read()) } catch (e: Throwable) { ErrorState(e) }
    }

    /** Applies [item]'s transform to the current data and answers it. */
    suspend fun processPending(item: PendingItem) {
        try {
            val value = item.transform((stateFlow.value as? DataState)?.value)
            stateFlow.value = DataState(value)
            item.ack.complete(value)
        } catch (e: Throwable) {
            item.ack.completeExceptionally(e)
        }
    }
}

/** The dropWhile test: drops the [current] state seen at the start while it is data or final. */
class StaleStateFilter(@JvmField val current: Any?, completion: Continuation<*>?, @JvmField val kind: Int) {
    fun test(state: Any?) = (current is DataState || current is ClosedState) && state === current
}

/** dropWhile's flag: whether a state has passed the test. */
class DeferredHolder {
    @JvmField var matched = false
}

/** The map step: the data of each state to [collector]; read failures and closing are thrown. */
class ForwardingCollector(private val collector: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (value) {
        is ErrorState -> throw value.error
        is ClosedState -> throw value.error
        is DataState -> collector.emit(value.value)
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}

/** dropWhile's collector: skips states while [filter] holds, then hands each to [next]. */
class ResumeCallback(private val holder: DeferredHolder, private val next: FlowCollector<Any?>, private val filter: StaleStateFilter, @JvmField val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (holder.matched || !filter.test(value)) {
            holder.matched = true
            next.emit(value)
        }
    }
}
