package unnamed;

/** The surface an action ran on, sent as "surface". */
public enum ReadingMode {
    LIBRARY("library"),
    PDF("pdf"),
    READING("reading");

    /** The text sent with the event. */
    public final String value;

    ReadingMode(String value) {
        this.value = value;
    }
}
