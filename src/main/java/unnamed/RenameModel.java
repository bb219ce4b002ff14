package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

/** Which of the proposed renames are accepted, by their index in the list; all are at first. */
public final class RenameModel {
    private final SnapshotStateMap<Integer, Boolean> rejected = new SnapshotStateMap<>();

    /** Whether the rename at index is accepted. */
    public boolean isAccepted(int index) {
        return !rejected.containsKey(index);
    }

    /** Accepts or rejects the rename at index. */
    public void setAccepted(int index, boolean accepted) {
        if (accepted) {
            rejected.remove(index);
        } else {
            rejected.put(index, Boolean.TRUE);
        }
    }
}
