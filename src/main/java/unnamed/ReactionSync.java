package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * The reactions given to items, keyed by item text: how many times each was reacted to. The
 * counts are snapshot state, so composables that read them recompose when one changes.
 */
public final class ReactionSync {
    private final SnapshotStateMap<String, Integer> counts = new SnapshotStateMap<>();

    /** The number of reactions to key, or null when it has none. */
    public Integer count(String key) {
        return counts.get(key);
    }

    /** Adds one reaction to key. */
    public void react(String key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }

    /** Takes one reaction back from key; the last one removes the key's count. */
    public void withdraw(String key) {
        Integer count = counts.get(key);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            counts.remove(key);
        } else {
            counts.put(key, count - 1);
        }
    }
}
