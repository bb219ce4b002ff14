package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Hands papers to the main window's reader. An open is held as the pending request, Compose state
 * that the reader observes and clears once it shows the paper; a newer request replaces one not
 * yet taken up.
 */
public final class PaperOpener {
    public static final PaperOpener instance = new PaperOpener();

    /** The paper waiting for the reader, or null. */
    public final MutableState<PaperOpenRequest> pending =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * A library paper that DocumentSync has opened (its descriptor, file and sync context), waiting
     * for the reader, or null.
     */
    public final MutableState<kotlin.Triple<android.os.ParcelFileDescriptor, java.io.File, MendeleySyncContext>> pendingFile =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.referentialEqualityPolicy());

    /** The page (from 0) that the paper of pendingFile opens at; -1 for the page it was last read at. */
    public int pendingPage = -1;

    private PaperOpener() {
    }

    /** Asks the reader to show a paper. */
    public void open(PaperOpenRequest request) {
        pending.setValue(request);
    }

    /** Asks the reader to show the local copy of a library paper, as DocumentSync opened it. */
    public void openFile(kotlin.Triple<android.os.ParcelFileDescriptor, java.io.File, MendeleySyncContext> opened) {
        openFile(opened, -1);
    }

    /** Asks the reader to show a paper's local copy at page (from 0; -1 for the page it was last read at). */
    public void openFile(kotlin.Triple<android.os.ParcelFileDescriptor, java.io.File, MendeleySyncContext> opened, int page) {
        pendingPage = page;
        pendingFile.setValue(opened);
    }
}
