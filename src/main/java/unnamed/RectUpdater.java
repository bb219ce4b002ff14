/*
 * Calls ContentRenderers.showCitationImage again with the stored page host and flags, using the
 * composer it is handed; the second argument is ignored and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showCitationImage with the arguments of its last call (kinds 2 to 4). */
public final class RectUpdater implements Function2<Object, Object, Object> {
    private final PageHost pageHost;
    private final int changed;
    public final int kind;

    public RectUpdater(PageHost pageHost, int changed, int kind) {
        this.pageHost = pageHost;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs 1 into the stored changed flags before passing them through ChangedFlags.update.
        ContentRenderers.showCitationImage(pageHost, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
