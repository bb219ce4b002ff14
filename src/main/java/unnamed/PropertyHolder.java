package unnamed;

/** A request to the library route to open one document, by id, once the list holds it. */
public final class PropertyHolder {
    public final String documentId;

    public PropertyHolder(String documentId) {
        this.documentId = documentId;
    }
}
