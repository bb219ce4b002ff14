package unnamed;

/** What a click on an annotation of the second reader screen does: open takes its id. */
public final class AnnotationCallbacks {
    public final pv1 open;

    public AnnotationCallbacks(pv1 open) {
        this.open = open;
    }
}
