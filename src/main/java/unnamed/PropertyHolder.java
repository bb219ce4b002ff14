package unnamed;

/** A request to the library route to open one document, by id, once the list holds it. */
public final class PropertyHolder {
    public final String documentId;
    /** Whether the document opens through the route's item action rather than its click callback. */
    public final boolean useItemAction;

    public PropertyHolder(String documentId) {
        this(documentId, false);
    }

    public PropertyHolder(String documentId, boolean useItemAction) {
        this.documentId = documentId;
        this.useItemAction = useItemAction;
    }
}
