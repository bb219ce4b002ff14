package unnamed;

/** Where a listed annotation comes from: its file key, document id, origin, subtitle and title. */
public final class AnnotationOrigin {
    public final String fileKey;
    public final String documentId;
    public final String origin;
    public final String subtitle;
    public final String title;

    public AnnotationOrigin(String fileKey, String documentId, String origin, String subtitle, String title) {
        this.fileKey = fileKey;
        this.documentId = documentId;
        this.origin = origin;
        this.subtitle = subtitle;
        this.title = title;
    }
}
