package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The annotations that the second reader screen shows beside the pages: their ids. */
public final class AnnotationLayer {
    public final SnapshotStateList<String> ids = new SnapshotStateList<>();
}
