package unnamed

/** Syncs a list of folder memberships; [ArchiveImportContinuation] kind 2 hands one its list. */
interface MembershipSyncer {
    /** Syncs [memberships]; [notify], [skipExisting] and [forceRefresh] are the caller's flags. */
    suspend fun sync(memberships: List<*>, notify: Boolean, skipExisting: Boolean, forceRefresh: Boolean)
}
