package unnamed;

/**
 * The annotation layer of a reader pane's page view: it reads the controller's saved annotations
 * and hidden kinds, so a change of either recomposes it through its ComposableLambda, and then
 * shows the annotations on the page view again (AnnotationLayerEffect).
 */
public final class AnnotationLayerKt {

    private AnnotationLayerKt() {
    }

    /** The layer of controller's page view, shifted by (offsetX, offsetY) pixels on it. */
    public static final void AnnotationLayer(AnnotationController controller, float offsetX, float offsetY, cx1 composer, int changed) {
        composer.d0(1593264520);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(controller) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(offsetX) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(offsetY) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 439) != 146)) {
            Object annotations = controller.annotationStore.getAnnotations();
            Object hidden = controller.getEnabledTools();
            PageAnnotationLayerKt.AnnotationLayerEffect(controller, annotations, hidden, offsetX, offsetY, composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new ComposableLambda(controller, offsetX, offsetY, changed, 0);
        }
    }
}
