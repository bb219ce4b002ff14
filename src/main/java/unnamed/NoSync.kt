package unnamed

/** The sync request needs no sync. */
object NoSync : SyncPlan
