package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/** Folder memberships fetched in one sync step, before they are applied. */
public final class MembershipBatch {
    /** Folders counted as done, those loaded before the step included. */
    public int completed;
    public final int total;
    /** Folder names by id, as the folders stood when the step began. */
    public final Map<String, String> names;
    /** Fetched document ids by folder id, each with the folder version the fetch saw. */
    public final LinkedHashMap<String, Pair<Set<String>, Long>> fetched = new LinkedHashMap<>();
    /** Folders the server no longer has. */
    public final LinkedHashSet<String> missingFolderIds = new LinkedHashSet<>();

    public MembershipBatch(int done, int total, Map<String, String> names) {
        this.completed = done;
        this.total = total;
        this.names = names;
    }
}
