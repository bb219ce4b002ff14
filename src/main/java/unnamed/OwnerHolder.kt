package unnamed

/** A block waiting for its document to be opened. */
fun interface PendingBlock {
    /** Runs the block on [document], opened as [handle]. */
    fun run(document: Document, handle: Any?): Any?
}

/** Runs pending blocks once [open] has opened their documents. */
class OwnerHolder(private val open: suspend (Document) -> Any?) {
    /** The result of [pending] on [document], after the document is opened. */
    suspend fun resolve(pending: PendingBlock, document: Document): Any? {
        val handle = open(document)
        return pending.run(document, handle)
    }
}
