package unnamed;

/** Where a document's annotation changes are sent: its PDF or its reading-mode twin. */
public enum ExportTarget {
    PDF,
    TWIN
}
