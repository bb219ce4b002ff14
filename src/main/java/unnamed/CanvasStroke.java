package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** A stroke of the second reader screen's ink canvas: its points (packed offsets, ew3) in canvas units. */
public final class CanvasStroke {
    public final SnapshotStateList<ew3> points = new SnapshotStateList<>();
}
