package unnamed;

/** What a sync covered, sent as "scope". */
public enum SyncScope {
    ANNOTATIONS("annotations"),
    INK("ink"),
    LIBRARY("library");

    /** The text sent with the event. */
    public final String value;

    SyncScope(String value) {
        this.value = value;
    }
}
