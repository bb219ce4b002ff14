package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

/**
 * Library changes made while offline that still wait to be sent; the header shows their count as a
 * badge. The list is snapshot state, so the badge follows it.
 */
public final class PendingQueue {
    private static final SnapshotStateList<Object> ENTRIES = new SnapshotStateList<>();

    private PendingQueue() {
    }

    public static List<Object> entries() {
        return ENTRIES;
    }

    public static void add(Object entry) {
        ENTRIES.add(entry);
    }

    public static void remove(Object entry) {
        ENTRIES.remove(entry);
    }
}
