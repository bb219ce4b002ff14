package unnamed;

/** How a hint was closed, sent as "how". */
public enum HintHow {
    ;

    /** The text sent with the event. */
    public final String value;

    HintHow(String value) {
        this.value = value;
    }
}
