package unnamed;

/** The figure panel as a drawer over the page. */
public final class FigurePanel {
    private FigurePanel() {
    }

    /** The controller's figure panel, width dp wide, placed by modifier. */
    public static void show(float width, int changed, cx1 composer, CoroutineOwner modifier, AnnotationController controller) {
        ReaderPanesKt.FigurePanelContent(controller, SizeModifiers.combine(modifier, Sizes.width(ModifierBase.empty, width)),
                composer.getComposer(), 0);
    }
}
