package unnamed;

/** The stage an add of a PDF has reached, sent as "stage" when the add fails. */
public enum ImportMode {
    READ("read"),
    UPLOAD("upload");

    /** The text sent with the event. */
    public final String kind;

    ImportMode(String kind) {
        this.kind = kind;
    }
}
