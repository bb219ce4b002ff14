package unnamed;

/** What a WebDAV browse did, sent as "action" of WebDAV.browsed. */
public enum WebDavAction {
    ;

    /** The text sent with the event. */
    public final String value;

    WebDavAction(String value) {
        this.value = value;
    }
}
