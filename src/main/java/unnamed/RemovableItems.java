package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

/**
 * A list of items that a screen shows and the user removes one at a time (RemoveItemAction). The
 * items are snapshot state, so composables that read them are redrawn after a removal.
 */
public final class RemovableItems {
    private final SnapshotStateList<Object> items = new SnapshotStateList<>();

    public RemovableItems(Collection<?> initial) {
        items.addAll(initial);
    }

    /** The items as they stand now. */
    public List<Object> getItems() {
        return items;
    }

    /** Removes the item at index. */
    public void removeAt(int index) {
        items.remove(index);
    }
}
