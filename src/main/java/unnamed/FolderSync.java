package unnamed;

import java.util.List;

/** Fetch the memberships of folders a folder sync left pending. */
public final class FolderSync implements SyncPlan {
    public final List<String> folderIds;

    public FolderSync(List<String> folderIds) {
        this.folderIds = folderIds;
    }
}
