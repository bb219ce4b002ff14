package unnamed

/**
 * A database connection that runs blocks inside transactions and reports whether one is open
 * on it.
 */
interface TransactionRunner {
    /** Runs [block] inside a transaction begun in [mode]; commits when it returns, rolls back when it throws. */
    suspend fun <R> withTransaction(mode: TransactionMode, block: suspend (ConnectionScope) -> R): R

    /** Compiles [sql], hands the statement to [block] and closes it afterwards. */
    suspend fun <R> usePrepared(sql: String, block: (SqlStatement) -> R): R

    /** Whether a transaction is open on this connection. */
    suspend fun inTransaction(): Boolean
}
