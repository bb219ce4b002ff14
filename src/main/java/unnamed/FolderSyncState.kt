package unnamed

/** Progress of fetching folder memberships, kept across runs until every folder is loaded. */
data class FolderSyncState(
    /** ISO-8601 time the folder sync began. */
    val startedAt: String,
    /** Folders whose memberships this folder sync has loaded. */
    val syncedFolderIds: Set<String>,
    /** Folders whose memberships were already held when the folder sync began. */
    val cachedFolderIds: Set<String> = emptySet(),
    /** Document ids seen so far for folders not loaded yet, by folder id. */
    val memberships: Map<String, Set<String>> = emptyMap(),
    /** Whether the folder sync must be resumed, whatever its age. */
    val resumeRequired: Boolean,
    /** Automatic attempts made so far. */
    val attemptCount: Int = 0,
) {
    /** Ids of the given folders that are neither synced nor cached, in list order. */
    fun pendingFolderIds(folders: List<Folder>): List<String> =
        folders.map { it.id }.filter { it !in syncedFolderIds && it !in cachedFolderIds }
}
