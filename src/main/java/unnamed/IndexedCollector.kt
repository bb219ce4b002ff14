package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class IndexedCollector(private val source: UpdateChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index tells the receiver which source produced the value.
        source.send(IndexedValue(index, value))
        // Give the other collectors a chance to run
        yield()
    }
}
