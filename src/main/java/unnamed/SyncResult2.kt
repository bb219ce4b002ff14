package unnamed

/** The counts of one DocumentSync2 run, in the order the run gives them. */
data class SyncResult2(
    /** Local annotations added, changed or removed by the merge with the server's. */
    val downloaded: Int,
    val created: Int,
    val updated: Int,
    val deleted: Int,
    val conflicts: Int,
    /** Pushes that failed. */
    val rejected: Int,
    /** The merge would have removed most synced annotations, so it removed none. */
    val pullDistrusted: Boolean,
    /** Some local changes were left unpushed by a failure. */
    val droppedChanges: Boolean,
    /** Every push went through. */
    val complete: Boolean,
    /** The first push failure, or null. */
    val partialError: Exception?,
    val pulled: Boolean,
    /** Changes whose push failed in this run. */
    val pending: Int,
)
