package unnamed;

/** Names one stored set of annotation entries: a document, the structure that made them and its variant. */
public final class KeyRequest {
    public final String documentId;
    public final String structure;
    public final String variant;
    /** True to read the file again even when a parse of it is held. */
    public final boolean refresh;

    public KeyRequest(String documentId, String structure, String variant, boolean refresh) {
        this.documentId = documentId;
        this.structure = structure;
        this.variant = variant;
        this.refresh = refresh;
    }
}
