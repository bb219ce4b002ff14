// Stands in for Compose's snapshotFlow under a made-up name: a flow of what a block reads from snapshot state, again each time that state changes.
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Flows of snapshot state. */
object StateFlows {
    /** What [block] returns, now and after each change of the state it reads (snapshotFlow). */
    @JvmStatic
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)
}
