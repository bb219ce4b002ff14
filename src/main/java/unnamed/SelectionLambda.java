package unnamed;

import kotlin.Unit;

/**
 * Callback of the page image overlay, kind 9: hands the picked item to the host's selection
 * handling for controller's pane and closes the overlay.
 */
public final class SelectionLambda implements ValueCallback {
    private final AnnotationController controller;
    private final SelectionInfo selection;
    private final PageHost pageHost;
    public final int kind;

    public SelectionLambda(AnnotationController controller, SelectionInfo selection, PageHost pageHost, int kind) {
        this.controller = controller;
        this.selection = selection;
        this.pageHost = pageHost;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind != 9) {
            throw new IllegalStateException("No selection callback of kind " + kind);
        }
        controller.pageImage.setValue(null);
        selection.select(pageHost, controller, item);
        return Unit.INSTANCE;
    }
}
