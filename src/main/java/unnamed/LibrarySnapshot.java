package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** A library's state saved on the device, so it shows before the next sync. */
public final class LibrarySnapshot {
    /** The group id; "" for the personal library. */
    public final String groupKey;
    /** The time the last sync began; the next delta fetches changes since then. */
    public final String cursor;
    public final List<Document> documents;
    public final List<Folder> folders;
    /** Document ids by folder id, for folders whose memberships are loaded. */
    public final Map<String, Set<String>> memberships;
    public final List<Document> trash;
    /** Progress of an unfinished folder sync; null when none is pending. */
    public final FolderSyncState folderState;
    /** 2 once a full catalog has been fetched; lower before. */
    public final int catalogState;

    public LibrarySnapshot(String groupKey, String cursor, List<Document> documents, List<Folder> folders,
            Map<String, Set<String>> memberships, List<Document> trash, FolderSyncState folderState,
            int catalogState) {
        this.groupKey = groupKey;
        this.cursor = cursor;
        this.documents = documents;
        this.folders = folders;
        this.memberships = memberships;
        this.trash = trash;
        this.folderState = folderState;
        this.catalogState = catalogState;
    }
}
