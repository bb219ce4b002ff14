package unnamed

/** Runs [LibraryDocument.refresh] with an [OpenPdfContinuation] for the given kind. */
class ContentRefresher(
    private val kind: Int,
    private val source: LibraryDocument,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val listener: DrawFunction,
) {

    suspend fun refresh() {
        val k = kind
        // The same enabled flag is passed both to refresh and to the continuation.
        source.refresh(enabled, OpenPdfContinuation(visible, enabled, source, listener, k))
    }

}
