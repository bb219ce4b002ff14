package unnamed;

/** How a WebDAV download ended, sent as "outcome". */
public enum WebDavOutcome {
    OK("ok"),
    NETWORK("network"),
    AUTH("auth"),
    RATE_LIMITED("rate_limited"),
    NOT_ON_SERVER("not_on_server"),
    OTHER("other");

    /** The text sent with the event. */
    public final String value;

    WebDavOutcome(String value) {
        this.value = value;
    }
}
