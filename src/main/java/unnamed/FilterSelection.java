package unnamed;

import java.util.Set;

/**
 * The choices of a library filter: the selected tag keys and the selected folders. It is
 * immutable; a change makes a copy with copyWith.
 */
public final class FilterSelection {
    /** The selected tag keys. */
    public final Set<String> selectedKeys;
    /** The selected folders. */
    public final Set<Folder> selectedFolders;

    public FilterSelection(Set<String> selectedKeys, Set<Folder> selectedFolders) {
        this.selectedKeys = selectedKeys;
        this.selectedFolders = selectedFolders;
    }

    /**
     * A copy of state with the given keys and folders. Mask bit 0 keeps state's keys, bit 1 keeps
     * state's folders, whatever is passed for them.
     */
    public static FilterSelection copyWith(FilterSelection state, Set keys, Set folders, int mask) {
        if ((mask & 1) != 0) {
            keys = state.selectedKeys;
        }
        if ((mask & 2) != 0) {
            folders = state.selectedFolders;
        }
        return new FilterSelection(keys, folders);
    }
}
