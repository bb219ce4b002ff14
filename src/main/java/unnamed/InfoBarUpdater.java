/*
 * Calls ContentRenderers.showInfoBar again with the page host, visibility and changed flags
 * captured at construction, using the composer that invoke is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showInfoBar with the arguments of its last call (kind 1). */
public final class InfoBarUpdater implements Function2<Object, Object, Object> {
    private final PageHost pageHost;
    private final boolean visible;
    private final int changed;
    public final int kind;

    public InfoBarUpdater(PageHost pageHost, boolean visible, int changed, int kind) {
        this.pageHost = pageHost;
        this.visible = visible;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on changed before ChangedFlags.update, and the second argument of
        // invoke is ignored.
        ContentRenderers.showInfoBar(pageHost, visible, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
