package unnamed;

/** What an import read, sent as "kind" of Import.completed. */
public enum ImportKind {
    /** A package of papers and annotations. */
    PACKAGE("package");

    /** The text sent with the event. */
    public final String value;

    ImportKind(String value) {
        this.value = value;
    }
}
