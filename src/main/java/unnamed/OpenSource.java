package unnamed;

/** Why a paper is being opened, as the reader records it. */
public enum OpenSource {
    /** Reopened as it was when the app last closed. */
    RESTORE("restore");

    /** The text recorded for the source. */
    public final String value;

    OpenSource(String value) {
        this.value = value;
    }
}
