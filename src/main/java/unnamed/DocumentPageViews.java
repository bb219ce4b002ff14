package unnamed;

/**
 * The own-key views of a document's AI panel, over its own-key settings and its PageLoader: the
 * key page (pageContent) and the loaded content (pageLoaderContent). Each recomposes by itself
 * through its ScrollIntoViewInvoker.
 */
public final class DocumentPageViews {

    private DocumentPageViews() {
    }

    /**
     * The own-key page (OwnKeyPage): the stored key, a field for a new one and Save, which asks
     * the loader's consent; onSaved runs once a key is agreed to.
     */
    public static void pageContent(DocumentSessionHandler session, PageLoader loader, nv1 onSaved, cx1 composer, int changed) {
        composer.d0(-1304517912);
        int dirty = changed | dirtyFlags(session, loader, onSaved, composer, changed);
        if (composer.R(dirty & 1, (dirty & 439) != 146)) {
            SettingsScreenKt.OwnKeyPage(session, loader, onSaved, composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new ScrollIntoViewInvoker(session, loader, onSaved, changed, 0);
        }
    }

    /**
     * What the loader holds (PanelLoadState): nothing before a load, a note while it loads, the
     * error of a failed load with a retry button that runs onRetry, or the loaded content.
     */
    public static void pageLoaderContent(DocumentSessionHandler session, PageLoader loader, nv1 onRetry, cx1 composer, int changed) {
        composer.d0(-1304517911);
        int dirty = changed | dirtyFlags(session, loader, onRetry, composer, changed);
        if (composer.R(dirty & 1, (dirty & 439) != 146)) {
            SettingsScreenKt.PanelLoadState(loader.currentState(), onRetry, composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new ScrollIntoViewInvoker(session, loader, onRetry, changed, 1);
        }
    }

    /** The changed bits of the three parameters that the caller left uncertain, asked of the composer. */
    private static int dirtyFlags(Object first, Object second, Object third, cx1 composer, int changed) {
        int dirty = 0;
        if ((changed & 6) == 0) {
            dirty |= composer.h(first) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(second) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(third) ? 256 : 128;
        }
        return dirty;
    }
}
