package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the page body's children with the arguments of their last call: kinds 0 and 1
 * call ContentRenderers.showPageContent again, kinds 2 to 4 showCurrentPage.
 */
public final class PageContentUpdater implements Function2<Object, Object, Object> {
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final int changed;
    public final int kind;

    public PageContentUpdater(PageHost pageHost, LinkHandler pageState, int changed, int kind) {
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = ChangedFlags.update(changed | 1);
        if (kind <= 1) {
            ContentRenderers.showPageContent(pageHost, pageState, (UiComposer) composer, flags);
        } else {
            ContentRenderers.showCurrentPage(pageHost, pageState, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
