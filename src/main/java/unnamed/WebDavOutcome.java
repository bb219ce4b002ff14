package unnamed;

/** How a WebDAV download ended, sent as "outcome". */
public enum WebDavOutcome {
    ;

    /** The text sent with the event. */
    public final String value;

    WebDavOutcome(String value) {
        this.value = value;
    }
}
