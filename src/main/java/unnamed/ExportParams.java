package unnamed;

/**
 * The options of an ink export, handed unchanged from InkExportController.startInkExport to the
 * InkHost that makes the export; null asks for the host's defaults.
 */
public final class ExportParams {
    private ExportParams() {
    }
}
