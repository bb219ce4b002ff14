package unnamed

/**
 * Sends a document's changes to its copies: each payload waits in [channel] for the document,
 * known by the digest of its bytes, and the target.
 */
object Exporter {
    val channel = ExportChannel()

    /** Queues [payload] for [target] of the document whose bytes are [data]. */
    fun export(data: ByteArray, target: ExportTarget, payload: ExportPayload): Any? {
        channel.send(InkRepository.hash(data), target, payload)
        return Unit
    }
}
