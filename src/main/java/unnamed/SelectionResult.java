package unnamed;

import java.util.Set;

/** The selected keys that fall inside a folder's subtree, with every document id of that subtree. */
public final class SelectionResult {
    /** Keys of the selection entries whose document is in the subtree. */
    public final Set keys;
    /** Ids of the documents filed in the folder or any folder below it. */
    public final Set ids;

    public SelectionResult(Set keys, Set ids) {
        this.keys = keys;
        this.ids = ids;
    }
}
