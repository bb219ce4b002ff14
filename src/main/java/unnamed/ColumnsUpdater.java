/*
 * Re-runs ContentRenderers.showActionButtons when the composer restarts it, passing the saved
 * controller and flags; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showActionButtons with the controller of its last call. */
public final class ColumnsUpdater implements Function2<Object, Object, Object> {
    private final ThemeColumnController themeColumnController;
    private final int changed;

    public ColumnsUpdater(ThemeColumnController themeColumnController, int changed) {
        this.themeColumnController = themeColumnController;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved flags get their lowest bit set before ChangedFlags.update; a composer that is
        // not a UiComposer fails the cast.
        ContentRenderers.showActionButtons(themeColumnController, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
