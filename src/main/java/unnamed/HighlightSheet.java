package unnamed;

/** The side sheet of the document's highlights. */
public final class HighlightSheet {
    private HighlightSheet() {
    }

    /** The controller's highlights in a sheet width dp wide, placed by modifier. */
    public static void show(float width, int changed, cx1 composer, CoroutineOwner modifier, AnnotationController controller) {
        ReaderPanesKt.HighlightSheetContent(controller, width, modifier, composer.getComposer(), 0);
    }
}
