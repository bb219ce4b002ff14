package unnamed

/** What one sync pass came to so far: its message, failure, error and the issues it left. */
class SyncPassOutcome {
    /** The line the sync indicator shows for the pass; null for none. */
    var message: String? = null

    /** Whether the annotation step, or the pass as a whole, failed. */
    var failed = false
    var errorKind: ErrorKind? = null
    var error: Throwable? = null

    /** Whether a reload after a conflict took the place of the failed annotation step. */
    var handledByRecovery = false

    /** Whether the ink failure may go away by itself, so a later pass can retry it. */
    var inkRetryable = false
    var inkFailed = false

    /** Annotations the annotation step changed, here or on the server. */
    var annotationChanges = 0

    /** Ink changes the ink step made. */
    var inkChanges = 0

    /** The first issue the pass recorded, which the user follows up; null while there is none. */
    var followUp: SyncIssue? = null
        private set

    /** The issue the pass recorded last; null while there is none. */
    var lastIssue: SyncIssue? = null
        private set

    /** Counts the changes of the annotation step's [summary]. */
    fun recordSummary(summary: SyncResult2) {
        annotationChanges = summary.downloaded + summary.created + summary.updated + summary.deleted
    }

    /** Records [issue]; null records none. */
    fun recordIssue(issue: SyncIssue?) {
        if (issue == null) return
        lastIssue = issue
        if (followUp == null) followUp = issue
    }
}

/** Something a sync pass left unsynced: the kind of error behind it and, for changes the server did not take, how it took them. */
data class SyncIssue(
    val cause: ErrorKind = ErrorKind.UNKNOWN,
    val rejection: SyncRejection? = null,
)

/** How the server took changes a pass sent: refused some, or left some pending. */
enum class SyncRejection {
    REFUSED,
    PARTIAL,
}

/** The issue a pass records for [error]: its kind, as Analytics classifies it. */
fun syncIssueOf(error: Throwable): SyncIssue = SyncIssue(ErrorKind.classify(error))

/** Whether an error of this kind may go away by itself: no connection, an unreachable or busy server. */
fun ErrorKind.isTransient(): Boolean =
    this == ErrorKind.NETWORK || this == ErrorKind.UNREACHABLE || this == ErrorKind.RATE_LIMITED || this == ErrorKind.SERVER
