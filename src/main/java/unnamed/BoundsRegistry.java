package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Rect;

/**
 * The bounds in the root of composables that registered under a key. The map is snapshot state,
 * so readers of a key see its bounds change; a key leaves the map when its composable leaves the
 * composition.
 */
public final class BoundsRegistry {
    public final SnapshotStateMap<String, Rect> cache = new SnapshotStateMap<>();
}
