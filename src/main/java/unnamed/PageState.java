package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The download state of a document shown inline on a page: progress is null while nothing is
 * downloading, else the share done from 0 to 1; onDownload starts the download.
 */
public final class PageState {
    public final MutableState<Float> progress = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
    public final nv1 onDownload;

    public PageState(nv1 onDownload) {
        this.onDownload = onDownload;
    }

    /** Whether a download runs. */
    public boolean isDownloading() {
        return progress.getValue() != null;
    }
}
