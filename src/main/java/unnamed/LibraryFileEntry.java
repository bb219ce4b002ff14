package unnamed;

/** A library entry's PDF: its file key (name without ".pdf"), document id, title, origin and subtitle. */
public final class LibraryFileEntry {
    public final String fileKey;
    public final String documentId;
    public final String title;
    public final String origin;
    public final String subtitle;

    public LibraryFileEntry(String fileKey, String documentId, String title, String origin, String subtitle) {
        this.fileKey = fileKey;
        this.documentId = documentId;
        this.title = title;
        this.origin = origin;
        this.subtitle = subtitle;
    }
}
