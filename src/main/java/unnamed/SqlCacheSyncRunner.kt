/*
 * Reads and maintains table-change tracking for a database connection through a shared
 * TableChangeTracker. run opens an immediate transaction in which the tracker collects the changed
 * tables. sync compares each table's observer count with its recorded observed flag under the
 * tracker's lock, then applies the resulting add or remove ops in a separate immediate transaction
 * after the lock is released. Both return early when the connection is already inside a
 * transaction, so neither ever nests one.
 */
package unnamed

import android.database.SQLException
import kotlin.concurrent.withLock

/**
 * Transaction bodies that collect the changed tables and sync the tables' observation state,
 * both skipped while the connection is already in a transaction.
 */
class SqlCacheSyncRunner(
    private val syncer: TableChangeTracker
) {
    suspend fun run(
        source: DbConnection,
    ): Set<Any> {
        if (source.isInTransaction()) return emptySet()
        return try {
            source.transaction(
                strategy = LoadStrategy.IMMEDIATE,
                op = { txn ->
                    syncer.collectChangedTables(txn)
                }
            )
        } catch (e: SQLException) {
            // Only an SQLException is turned into an empty result; any other exception propagates
            // to the caller.
            emptySet()
        }
    }

    suspend fun sync(source: DbConnection) {
        if (source.isInTransaction()) return
        
        val state = syncer.tableStates
        val anyInSync = state.observerCounts
        
        // Tables whose observed state changed since the last sync; null when none did.
        val changes = state.lock.withLock {
            // The pending flag is cleared under the lock, so a later sync does nothing until the
            // flag is set again.
            if (state.syncPending) {
                state.syncPending = false
                val localChanges = arrayOfNulls<TableSyncOp>(anyInSync.size)
                var hasChanges = false
                for (i in anyInSync.indices) {
                    // Example: a count of 2 with a stored flag of false gives ADD and sets the
                    // flag to true; a count of 0 with true gives REMOVE.
                    val inSync = anyInSync[i] > 0L
                    if (inSync != state.observedStates[i]) {
                        if (inSync) {
                            localChanges[i] = TableSyncOp.ADD
                            state.observedStates[i] = true
                            hasChanges = true
                        } else {
                            localChanges[i] = TableSyncOp.REMOVE
                            state.observedStates[i] = false
                            hasChanges = true
                        }
                    } else {
                        localChanges[i] = TableSyncOp.NO_OP
                    }
                }
                // When every table is NO_OP, the result is null and no transaction is opened.
                if (hasChanges) localChanges else null
            } else {
                null
            }
        }
        
        if (changes != null) {
            source.transaction(
                strategy = LoadStrategy.IMMEDIATE,
                op = { txn ->
                    syncer.apply(changes, txn)
                }
            )
        }
    }
}
