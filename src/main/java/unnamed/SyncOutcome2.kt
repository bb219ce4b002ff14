package unnamed

/** What a DocumentSync2 run gives: the synced sidecar and the counts of the run. */
class SyncOutcome2(
    @JvmField val payload: ByteArray,
    @JvmField val summary: SyncResult2,
)
