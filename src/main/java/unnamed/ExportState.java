package unnamed;

/** Where an InkExportController's export stands. */
public enum ExportState {
    /** No export is running; a failed export also returns here, with the error flag set. */
    IDLE,
    /** An export is being made; a second one is refused until it ends. */
    MAKING,
    /** The last export finished; its result is the controller's lastResult. */
    DONE
}
