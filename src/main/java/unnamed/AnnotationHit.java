package unnamed;

/** An annotation that the annotation search found: its document, 0-based page, snippet, type, category and the annotation. */
public final class AnnotationHit {
    public final String path;
    public final int pageIndex;
    public final String snippet;
    public final String type;
    public final Integer category;
    public final InkAnnotation annotation;

    public AnnotationHit(String path, int pageIndex, String snippet, String type, Integer category, InkAnnotation annotation) {
        this.path = path;
        this.pageIndex = pageIndex;
        this.snippet = snippet;
        this.type = type;
        this.category = category;
        this.annotation = annotation;
    }
}
