package unnamed;

/** The chrome of the second reader screen that the layout state alone drives; it holds none to show. */
public final class ReaderChrome {
    private ReaderChrome() {
    }

    public static void topBar(ReaderLayoutState layout, boolean compactWidth, cx1 composer, int changed) {
    }

    public static void snackbars(ReaderLayoutState layout, cx1 composer, int changed) {
    }

    public static void annotationMenu(ReaderLayoutState layout, AnnotationLayer annotations, cx1 composer, int changed) {
    }

    public static void annotationEditor(ReaderLayoutState layout, AnnotationLayer annotations, cx1 composer, int changed) {
    }
}
