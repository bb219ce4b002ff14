package unnamed;

/** The ink toolbar of a pane while it edits. */
public final class EditingToolbar {

    private EditingToolbar() {
    }

    /** Shows controller's ink toolbar. */
    public static void show(AnnotationController controller, cx1 composer, int changed) {
        ReaderScreenPartsKt.EditingToolbar(controller, composer.getComposer(), 0);
    }
}
