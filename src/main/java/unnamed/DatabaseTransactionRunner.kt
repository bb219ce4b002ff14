/*
 * Runs a caller's block inside a transaction on one database connection and marks it successful
 * only if the block returns. The begin call depends on the ordinal of the TransactionMode.
 * withTransaction delegates to runTransaction, and the transaction is ended in every case.
 * usePrepared prepares a statement and closes it once its block is done.
 */
package unnamed

class DatabaseTransactionRunner(
    val connection: DatabaseConnection
) : TransactionRunner, ConnectionAccess {

    override suspend fun <R> withTransaction(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> R
    ): R = runTransaction(mode, block)

    /**
     * use closes the statement after block returns or throws, so block must not keep the
     * statement.
     */
    override suspend fun <R> usePrepared(sql: String, block: (SqlStatement) -> R): R =
        connection.prepare(sql).use(block)

    override fun rawConnection(): SqlConnection = connection

    override suspend fun inTransaction(): Boolean =
        connection
            .handle
            .inTransaction()

    suspend fun <R> runTransaction(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> R
    ): R {
        val handle = connection.handle
        handle.inTransaction()
        // Ordinal 0 tries the reflected begin path, 1 begins non-exclusively, 2 calls plain
        // beginTransaction, and any other ordinal throws.
        when (mode.ordinal) {
            0 -> {
                // Deferred transaction through the reflected methods when both are available.
                val deferred = 0
                val sqliteDatabase = handle.sqliteDatabase
                val beginTransactionMethod = SqliteDatabaseHandle.beginTransactionMethod
                if (beginTransactionMethod.value != null) {
                    val getThreadSessionMethod = SqliteDatabaseHandle.getThreadSessionMethod
                    if (getThreadSessionMethod.value != null) {
                        val beginTransaction = beginTransactionMethod.value!!
                        val getThreadSession = getThreadSessionMethod.value!!
                        // If the thread session is null, error throws IllegalStateException before
                        // any transaction has begun.
                        val session = getThreadSession.invoke(sqliteDatabase)
                        if (session != null) {
                            beginTransaction.invoke(session, deferred, null, deferred, null)
                        } else {
                            error("Required value was null.")
                        }
                    } else {
                        // When either reflected method is missing, ordinal 0 falls back to plain
                        // beginTransaction.
                        handle.beginTransaction()
                    }
                } else {
                    handle.beginTransaction()
                }
            }
            1 -> handle.beginTransactionNonExclusive()
            2 -> handle.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val result = block(ConnectionScope(1, this))
            // Reached only when block returns normally; if it throws, endTransaction runs without
            // the success mark.
            handle.setTransactionSuccessful()
            return result
        } finally {
            handle.endTransaction()
            handle.inTransaction()
        }
    }
}
