/*
 * Holds one row of the annotation list as an immutable value. The constructor copies its thirteen
 * arguments into public final fields without checks, so null strings are kept as given.
 */
package unnamed;

/** One row of the annotation list. */
public final class AnnotationItem {
    public final String id;
    public final String fileKey;
    public final String documentId;
    public final String origin;
    public final String title;
    public final int page;
    public final String text;
    public final String note;
    public final String type;
    public final boolean remote;
    /**
     * Boxed, unlike page, so a row can carry null for no colour.
     */
    public final Integer color;
    public final String threadId;
    public final String subtitle;

    /**
     * Several String parameters sit next to each other, so swapping two of them still compiles and
     * stores the wrong values.
     */
    public AnnotationItem(String id, String fileKey, String documentId, String origin, String title, int page, String text, String note,
            String type, boolean remote, Integer color, String threadId, String subtitle) {
        this.id = id;
        this.fileKey = fileKey;
        this.documentId = documentId;
        this.origin = origin;
        this.title = title;
        this.page = page;
        this.text = text;
        this.note = note;
        this.type = type;
        this.remote = remote;
        this.color = color;
        this.threadId = threadId;
        this.subtitle = subtitle;
    }
}
