package unnamed;

/**
 * An overlay over the screen with the annotations synced from the reference server that an
 * AnnotationStore keeps (AnnotationOverlayContent). It recomposes by itself through its
 * ContentLambda.
 */
public final class AnnotationOverlay {

    private AnnotationOverlay() {
    }

    /** While visible, the annotations of store; a dismiss runs onDismiss (default: none). */
    public static void render(boolean visible, AnnotationStore store, nv1 onDismiss, cx1 composer, int changed, int defaults) {
        composer.d0(-982611204);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.g(visible) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(store) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 439) != 146)) {
            PageAnnotationLayerKt.AnnotationOverlayContent(visible, store, (defaults & 4) != 0 ? null : onDismiss,
                    composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new ContentLambda(visible, store, onDismiss, changed, defaults, 0);
        }
    }
}
