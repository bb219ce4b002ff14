package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Which copies of the reader's document take its annotation changes: the PDF while the reader has
 * a writable PDF file open, the reading-mode twin while twinEnabled is on.
 */
public final class ExportSession {
    /** The reader whose changes are sent. */
    public final AnnotationController controller;
    /** Whether changes go to the reading-mode twin; off at first. */
    public final MutableState<Boolean> twinEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public ExportSession(AnnotationController controller) {
        this.controller = controller;
    }

    /** True while the reader has a PDF file open that it may write to. */
    public boolean pdfEnabled() {
        return this.controller.documentFile != null && !this.controller.isReadOnly;
    }
}
