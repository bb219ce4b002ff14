package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The items of the document's annotation sync by state: pending ones wait for the next sync, staged
 * ones go with it. Both lists are snapshot state, so the sync panel follows them.
 */
public final class AnnotationSyncEngine {
    /** Items waiting for the next sync. */
    public final SnapshotStateList<ViewState> pendingItems = new SnapshotStateList<>();
    /** Items staged for the sync that runs next. */
    public final SnapshotStateList<ViewState> stagedItems = new SnapshotStateList<>();

    /** Stages the pending items: they move, in their order, to the end of the staged list. */
    public void refresh() {
        stagedItems.addAll(pendingItems);
        pendingItems.clear();
    }
}
