/*
 * Runs one of four library jobs for a LibraryViewModel, chosen by caseIndex: finishing a pending
 * document, restoring a snapshot before a launch sync, reporting an empty library after a wait, or
 * reacting to app writes. Each branch works only through the owner and shared objects.
 */
package unnamed

import kotlinx.coroutines.delay

class LibraryRefreshTask(
    private val caseIndex: Int,
    private val owner: LibraryViewModel
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> owner.completePendingDocument()
            1 -> {
                owner.restoreSnapshot()
                // The started flag is raised after the snapshot is restored and before the launch
                // sync begins.
                owner.started = true
                owner.startSync(false, SyncTrigger.LAUNCH)
            }
            2 -> {
                delay(3_000)
                // After 3 seconds, a null sync cursor means no sync yet; otherwise the library
                // synced but is empty.
                val status = if (owner.syncCursor.value == null) {
                    EmptyLibraryReason.NOT_SYNCED
                } else {
                    EmptyLibraryReason.NO_ITEMS
                }
                if (PendingState.isEnabled()) {
                    // The empty-library event is reported only once.
                    synchronized(PendingState) {
                        // The return leaves run entirely, so any caller arriving after the flag is
                        // set sends no event.
                        if (PendingState.shown) return
                        PendingState.shown = true
                    }
                    Analytics.sendEvent(
                        "Library.empty_shown",
                        mapOf("reason" to status.key),
                        null,
                    )
                }
            }
            else -> {
                // Each write event goes to a WriteCollector that wraps restoreSnapshot in a
                // RefreshAction with 10; collect keeps this run suspended while the stream emits.
                val onWrite = RefreshAction(10, owner::restoreSnapshot)
                AppWriteEvents.writes.collect(WriteCollector(CollectorState(), onWrite, 0))
            }
        }
    }
}
