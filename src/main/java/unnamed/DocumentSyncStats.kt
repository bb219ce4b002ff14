package unnamed

/** How the document's last sync pass ended; cleared after a pass that a reload recovered. */
class DocumentSyncStats {
    var failed = false
    var annotationChanges = 0

    /** Whether annotation changes were left pending. */
    var pending = false
    var inkChanges = 0
    var errorKind: ErrorKind? = null
    var issue: SyncIssue? = null
    var inkRetryable = false

    /** Keeps the figures of a pass that ended. */
    fun record(
        failed: Boolean,
        annotationChanges: Int,
        pending: Boolean,
        inkChanges: Int,
        errorKind: ErrorKind?,
        issue: SyncIssue?,
        inkRetryable: Boolean,
    ) {
        this.failed = failed
        this.annotationChanges = annotationChanges
        this.pending = pending
        this.inkChanges = inkChanges
        this.errorKind = errorKind
        this.issue = issue
        this.inkRetryable = inkRetryable
    }

    /** Clears the figures. */
    fun reset() {
        record(false, 0, false, 0, null, null, false)
    }
}
