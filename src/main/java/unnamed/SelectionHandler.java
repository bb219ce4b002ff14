package unnamed;

public final class SelectionHandler implements pv1 {
    public final int mode;
    public final AnnotationController presenter;
    public SelectionHandler(AnnotationController annotationController, int mode) {
        this.mode = mode;
        this.presenter = annotationController;
    }
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ca7 unit = ca7.a;
        AnnotationController annotationController = this.presenter;
        switch (i) {
            case 0:
                ((StoredHighlight) obj).getClass();
                annotationController.selectAnnotation(((StoredHighlight) obj).id);
                return unit;
            default:
                annotationController.selectedCitation.setValue((String) obj);
                return unit;
        }
    }
}
