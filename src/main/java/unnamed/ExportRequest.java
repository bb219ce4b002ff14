package unnamed;

import java.io.File;

/**
 * What InkExportController.startInkExport is asked to export: the source file of the ink, and
 * whether its maker has it ready for export.
 */
public final class ExportRequest {
    /** The file to export; the export starts only when it is an existing regular file. */
    public final File sourceFile;
    private final boolean ready;

    public ExportRequest(File sourceFile, boolean ready) {
        this.sourceFile = sourceFile;
        this.ready = ready;
    }

    /** Whether the request may be exported now. */
    public boolean isReady() {
        return this.ready;
    }
}
