package unnamed;

/** Which citation action is counted in the cite tally. */
public enum CiteAction {
    CITE_COPY("cite_copy"),
    CITE_EXPORT("cite_export"),
    /** A citation sent to the LaTeX editor. */
    LATEX_SEND("latex_send");

    /** The text sent with the event. */
    public final String value;

    CiteAction(String value) {
        this.value = value;
    }
}
