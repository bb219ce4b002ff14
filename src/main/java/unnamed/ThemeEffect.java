package unnamed;

import kotlin.Unit;

/** Effect of the page body: draws the documents of pageHost's panes dark while the system theme is dark. */
public final class ThemeEffect implements EffectBlock {
    private final PageHost pageHost;
    private final boolean dark;

    public ThemeEffect(PageHost pageHost, boolean dark, Object continuation) {
        this.pageHost = pageHost;
        this.dark = dark;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (AnnotationController controller : pageHost.controllers()) {
            controller.darkTheme.setValue(dark);
        }
        return Unit.INSTANCE;
    }
}
