package unnamed;

/** How much an export covered, sent as "scope". */
public enum ExportScope {
    BATCH("batch"),
    CARD("card"),
    LIBRARY("library");

    /** The text sent with the event. */
    public final String value;

    ExportScope(String value) {
        this.value = value;
    }
}
