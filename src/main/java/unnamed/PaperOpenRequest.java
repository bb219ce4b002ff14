package unnamed;

/**
 * A paper waiting to be shown in the reader: the annotation store it opens with, the page to show
 * (-1 for the page it was last read at) and why it is opened.
 */
public final class PaperOpenRequest {
    public final AnnotationStore annotations;
    public final int page;
    public final OpenSource source;

    public PaperOpenRequest(AnnotationStore annotations, int page, OpenSource source) {
        this.annotations = annotations;
        this.page = page;
        this.source = source;
    }
}
