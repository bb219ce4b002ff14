package unnamed

import java.util.WeakHashMap

/**
 * The pushes of one DocumentSync2 run. A change that this run, or an earlier failed run of the same
 * DocumentSync2, already sent with the same request is not sent again; without allowPartialPush
 * nothing more is sent once a push has failed.
 */
class SyncSession2(
    private val owner: DocumentSync2,
    private val allowPartialPush: Boolean,
) {
    /** The changes whose push failed in this run, with their errors; they stay pending in the sidecar. */
    val pending = LinkedHashMap<ChangeRecord, Exception>()

    /** The changes this run has sent. */
    private val sent = HashSet<ChangeRecord>()

    /** True when [record] is not to be sent; otherwise it counts as sent by this run. */
    fun isDuplicate(record: ChangeRecord, localId: String): Boolean {
        if (!allowPartialPush && pending.isNotEmpty()) return true
        val earlier = synchronized(unconfirmed) { unconfirmed[owner]?.contains(record) == true }
        return earlier || !sent.add(record)
    }

    /** A failed push is not counted as sent, so a later pass or run sends it again. */
    fun recordFailure(record: ChangeRecord, error: Exception) {
        sent.remove(record)
        pending[record] = error
    }

    /**
     * Ends the run. After a successful run its sidecar holds every push, so the owner's unconfirmed
     * sends are dropped; after a failed one that sidecar is lost, so this run's sends are kept.
     */
    fun finish(success: Boolean) {
        synchronized(unconfirmed) {
            if (success) {
                unconfirmed.remove(owner)
            } else {
                unconfirmed.getOrPut(owner) { HashSet() }.addAll(sent)
            }
        }
    }

    companion object {
        /** Changes sent by failed runs, by the DocumentSync2 that ran them. */
        private val unconfirmed = WeakHashMap<DocumentSync2, MutableSet<ChangeRecord>>()
    }
}
