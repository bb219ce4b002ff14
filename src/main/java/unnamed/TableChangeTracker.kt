package unnamed

import java.util.concurrent.locks.ReentrantLock

/** How a transaction takes its lock: SQLite's BEGIN DEFERRED, IMMEDIATE or EXCLUSIVE. */
enum class LoadStrategy { DEFERRED, IMMEDIATE, EXCLUSIVE }

/** What a sync does to one table's change triggers: nothing, create them, or drop them. */
enum class TableSyncOp { NO_OP, ADD, REMOVE }

/** A database connection that runs statements, queries and transactions. */
interface DbConnection {
    /** Whether a transaction is open on this connection. */
    suspend fun isInTransaction(): Boolean

    /** Runs op in a transaction begun with strategy; commits when op returns, rolls back when it throws. */
    suspend fun <R> transaction(strategy: LoadStrategy, op: suspend (DbConnection) -> R): R

    /** Runs one statement with its arguments bound. */
    suspend fun execSQL(sql: String, vararg args: Any?)

    /** The first column of each row that sql gives, as ints. */
    suspend fun queryInts(sql: String): List<Int>
}

/**
 * Tracks changes to observed tables (SqlCacheSyncRunner): while a table is observed, triggers mark
 * it in the temporary table room_table_modification_log on each insert, update or delete.
 */
class TableChangeTracker(private val tableNames: Array<String>) {
    val tableStates = TableStates(tableNames.size)

    /** The names of the tables marked since the last call; the marks are cleared. */
    suspend fun collectChangedTables(txn: DbConnection): Set<Any> {
        val ids = txn.queryInts("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1")
        if (ids.isNotEmpty()) {
            txn.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        }
        return ids.mapTo(HashSet()) { tableNames[it] }
    }

    /** Creates the triggers of the tables given ADD and drops those of the tables given REMOVE. */
    suspend fun apply(changes: Array<TableSyncOp?>, txn: DbConnection) {
        txn.execSQL(
            "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log " +
                "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
        )
        for ((id, op) in changes.withIndex()) {
            when (op) {
                TableSyncOp.ADD -> {
                    txn.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", id)
                    for (event in EVENTS) {
                        txn.execSQL(
                            "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${tableNames[id]}_$event` " +
                                "AFTER $event ON `${tableNames[id]}` BEGIN UPDATE room_table_modification_log " +
                                "SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END"
                        )
                    }
                }
                TableSyncOp.REMOVE -> for (event in EVENTS) {
                    txn.execSQL("DROP TRIGGER IF EXISTS `room_table_modification_trigger_${tableNames[id]}_$event`")
                }
                else -> {}
            }
        }
    }

    /**
     * Which tables are observed, by table id: the observer counts, the states the triggers were
     * last synced to, and whether a sync is due. Guarded by lock.
     */
    class TableStates(size: Int) {
        val lock = ReentrantLock()
        var syncPending = false
        val observerCounts = LongArray(size)
        val observedStates = BooleanArray(size)
    }

    companion object {
        private val EVENTS = arrayOf("UPDATE", "DELETE", "INSERT")
    }
}
