// Stands in for androidx.compose.runtime.SnapshotStateKt under its minified name: e is snapshotFlow.
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Flows of Compose state. */
object rm7 {
    /** The values of [block], read again whenever a state it read changes (snapshotFlow). */
    @JvmStatic
    fun e(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}
