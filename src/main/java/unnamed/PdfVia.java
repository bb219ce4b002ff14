package unnamed;

/** How a PDF was added, sent as "via". */
public enum PdfVia {
    ;

    /** The text sent with the event. */
    public final String value;

    PdfVia(String value) {
        this.value = value;
    }
}
