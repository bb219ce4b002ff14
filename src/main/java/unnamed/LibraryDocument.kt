package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * An app database opened on one connection. Blocks borrow the connection through [refresh] on
 * [dispatcher], which must run on one thread because SQLite binds a transaction to its thread;
 * the [ChangeTracker] announces committed writes.
 */
class LibraryDocument(database: SQLiteDatabase, private val dispatcher: CoroutineDispatcher, scope: CoroutineScope) {
    private val runner = DatabaseTransactionRunner(DatabaseConnection(SqliteDatabaseHandle(database)))
    private val tracker = ChangeTracker(scope)

    fun changeTracker(): ChangeTracker = tracker

    /**
     * Runs [block] with the database's connection. [readOnly] says the block only reads; reads and
     * writes share the one connection.
     */
    suspend fun <R> refresh(readOnly: Boolean, block: suspend (TransactionRunner) -> R): R =
        withContext(dispatcher) { block(runner) }
}
