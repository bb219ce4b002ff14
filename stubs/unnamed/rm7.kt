// Stands in for androidx.compose.runtime.SnapshotStateKt under its minified name: e is snapshotFlow;
// c is the column arrangement Arrangement.Top that the second reader screen names alike, a the row
// arrangement Arrangement.Start.
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Flows of Compose state. */
object rm7 {
    /** Arrangement.Top, as a column's arrangement (a minified name shared with Arrangement). */
    @JvmField
    val c = hs(Arrangements.columnTop)

    /** Arrangement.Start, as a row's arrangement. */
    @JvmField
    val a: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

    /** The values of [block], read again whenever a state it read changes (snapshotFlow). */
    @JvmStatic
    fun e(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}
