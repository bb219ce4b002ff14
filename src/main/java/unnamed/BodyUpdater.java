/*
 * Calls ContentRenderers.showDocumentBody again with the page host and link handler captured when
 * this object was built. As a Function2, its first argument is the composer and its second is
 * ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentRenderers.showDocumentBody with the arguments of its last call (kinds 0 and 1). */
public final class BodyUpdater implements Function2<Object, Object, Object> {
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final int changed;
    public final int kind;

    public BodyUpdater(PageHost pageHost, LinkHandler pageState, int changed, int kind) {
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is ORed into the saved changed flags before ChangedFlags.update turns them into
        // the flags for the call.
        ContentRenderers.showDocumentBody(pageHost, pageState, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
