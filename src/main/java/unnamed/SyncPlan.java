package unnamed;

/** What a library sync request will do: NoSync, SyncLocked, FullSync or FolderSync. */
public interface SyncPlan {
}
