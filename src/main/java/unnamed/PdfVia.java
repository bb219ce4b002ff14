package unnamed;

/** How a PDF was added, sent as "via". */
public enum PdfVia {
    ADD_BUTTON("add_button");

    /** The text sent with the event. */
    public final String value;

    PdfVia(String value) {
        this.value = value;
    }
}
