/*
 * Keeps the arguments of one ContentRenderers.showPageLayout call, so that invoking it with a
 * composer runs that call again with the same arguments and only the composer changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showPageLayout with the arguments of its last call. */
public final class PageLayoutUpdater implements Function2<Object, Object, Object> {
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final CoroutineOwner modifier;
    private final ThemeColumnController themeColumnController;
    private final PageActions pageActions;
    private final ManuscriptState manuscriptState;
    private final ThemeState header;
    /**
     * Flags word of the kept call; each rerun passes it with its lowest bit set, through
     * ChangedFlags.update.
     */
    private final int changed;
    /**
     * Passed on unchanged on every rerun.
     */
    private final int defaults;

    public PageLayoutUpdater(PageHost pageHost, LinkHandler pageState, CoroutineOwner modifier,
            ThemeColumnController themeColumnController, PageActions pageActions, ManuscriptState manuscriptState,
            ThemeState header, int changed, int defaults) {
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.modifier = modifier;
        this.themeColumnController = themeColumnController;
        this.pageActions = pageActions;
        this.manuscriptState = manuscriptState;
        this.header = header;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be a UiComposer, or the cast throws ClassCastException; the
        // second argument is never read.
        ContentRenderers.showPageLayout(pageHost, pageState, modifier, themeColumnController, pageActions, manuscriptState,
                header, (UiComposer) composer, ChangedFlags.update(changed | 1), defaults);
        // Function2 needs an Object result, and Unit.INSTANCE stands for no value.
        return Unit.INSTANCE;
    }
}
