package unnamed;

/**
 * A request to open a document: the link, an extra value for the reader, where it was made, and
 * what to run once the reader has taken it.
 */
public final class PendingDocumentRequest {
    public final DeepLink link;
    public final Object extra;
    public final Category origin;
    public final nv1 onTaken;

    public PendingDocumentRequest(DeepLink link, Object extra, Category origin, nv1 onTaken) {
        this.link = link;
        this.extra = extra;
        this.origin = origin;
        this.onTaken = onTaken;
    }
}
