package unnamed

/** The sync request needs a paid plan. */
object SyncLocked : SyncPlan
