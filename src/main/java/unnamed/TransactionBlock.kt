package unnamed

/** A transaction body that runs [block] on the raw connection of the transaction's scope. */
class TransactionBlock<R>(private val block: (SqlConnection) -> R) : suspend (ConnectionScope) -> R {
    override suspend fun invoke(scope: ConnectionScope): R = block(scope.rawConnection())
}
