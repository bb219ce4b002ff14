/*
 * Re-runs showViewModelScreen with the content and flags kept from its last call whenever this
 * restart block is invoked. It runs the same call whatever kind holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showViewModelScreen with the content of its last call (kind 6). */
public final class HostUpdater implements Function2<Object, Object, Object> {
    private final ViewModelHost content;
    private final int changed;
    public final int kind;

    public HostUpdater(ViewModelHost content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is ignored, and composer is cast to UiComposer.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed flags get bit 1 set before ChangedFlags.update.
        ContentRenderers.showViewModelScreen(content, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
