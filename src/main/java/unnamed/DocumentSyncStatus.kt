package unnamed

/** The state of a document's annotation sync as the reader shows it. */
data class DocumentSyncStatus(
    val message: String? = null,
    val syncing: Boolean = false,
    val failed: Boolean = false,
    val retryable: Boolean = false,
)
