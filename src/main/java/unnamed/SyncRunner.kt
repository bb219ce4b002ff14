package unnamed

/**
 * Any kind other than zero, including negatives, runs the secondary sync.
 */
internal class SyncRunner(private val owner: SyncCoordinator, private val kind: Int) {
    // Kind 0 refreshes the primary part, any other kind syncs the secondary one
    suspend fun run() {
        if (kind == 0) owner.services.primary.refresh() else owner.services.secondary.sync()
    }
}
