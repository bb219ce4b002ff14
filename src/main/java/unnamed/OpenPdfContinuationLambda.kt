package unnamed

/**
 * The body that [ContentRefresher] runs on a [LibraryDocument]'s connection: [listener] on the
 * raw connection, inside a transaction when [inTransaction] is set (a deferred one when
 * [readOnly]).
 */
class OpenPdfContinuation(
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val source: LibraryDocument,
    private val listener: DrawFunction,
    private val kind: Int,
) : suspend (TransactionRunner) -> Any? {
    override suspend fun invoke(runner: TransactionRunner): Any? =
        openItemLazily(kind, source, runner, readOnly, inTransaction, listener)
}
