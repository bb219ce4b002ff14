package unnamed;

/** How a paper or screen was reached, sent as "via". */
public enum EntryPoint {
    LIBRARY("library");

    /** The text sent with the event. */
    public final String value;

    EntryPoint(String value) {
        this.value = value;
    }
}
