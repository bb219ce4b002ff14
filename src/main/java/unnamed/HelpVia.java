package unnamed;

/** How the what's-new sheet was shown, sent as "via". */
public enum HelpVia {
    ;

    /** The text sent with the event. */
    public final String value;

    HelpVia(String value) {
        this.value = value;
    }
}
