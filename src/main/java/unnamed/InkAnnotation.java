package unnamed;

/** An annotation that the annotation search reads: its id, text, 1-based page, type and colour category. */
public final class InkAnnotation {
    public final String id;
    public final String text;
    public final int page;
    public final String type;
    public final int category;

    public InkAnnotation(String id, String text, int page, String type, int category) {
        this.id = id;
        this.text = text;
        this.page = page;
        this.type = type;
        this.category = category;
    }
}
