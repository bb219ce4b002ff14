package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Effects on a page host, by kind: 0 tallies the bars being hidden (the info bar's), 1 records the
 * reader's screen view for a new host, 2 runs the focused pane's stored search once its pages are
 * counted, keeping its hits on the pane's controller.
 */
public final class HostEffect implements EffectBlock {
    private final PageHost pageHost;
    public final int kind;

    public HostEffect(PageHost pageHost, Object continuation, int kind) {
        this.pageHost = pageHost;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0:
                if (pageHost.hidden) {
                    ReaderTallies.add("reader.fullscreen");
                }
                break;
            case 1:
                Analytics.INSTANCE.trackScreenViewed(Screen.READER, null);
                break;
            case 2: {
                AnnotationController controller = pageHost.activeController();
                String query = controller != null ? controller.searchPanel.query.getValue() : null;
                // The search runs again once the pages are counted, so it covers every page.
                if (controller != null) {
                    return ReaderSearchPanelKt.runSearch(controller, query, (Continuation) continuation);
                }
                break;
            }
            default:
                throw new IllegalStateException("No host effect of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
