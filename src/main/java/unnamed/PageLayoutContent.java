/*
 * Fills the page layout's scaffold. invoke takes the scaffold's padding and composer and wraps the
 * reader's panes in a SettingsPaneContent built from the held state. It then passes those panes to
 * PageLayoutBody as a composable lambda, together with the host and the scroll connection. Only
 * kind 0 is handled.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the page layout's scaffold, kind 0: within the scaffold's padding, the reader's panes
 * (SettingsPaneContent kind 0) laid in the space left, with the bars hidden while the pages scroll on.
 */
public final class PageLayoutContent implements Function3<Object, Object, Object, Object> {
    private final PageHost pageHost;
    private final AnnotationController controller;
    private final ThemeState theme;
    private final LinkHandler pageState;
    private final ScrollConnection scrollConnection;
    private final ThemeColumnController themeColumnController;
    private final PageActions pageActions;
    private final ManuscriptState manuscriptState;
    public final int kind;

    public PageLayoutContent(PageHost pageHost, AnnotationController controller, ThemeState theme, LinkHandler pageState,
            ScrollConnection scrollConnection, ThemeColumnController themeColumnController, PageActions pageActions,
            ManuscriptState manuscriptState, int kind) {
        this.pageHost = pageHost;
        this.controller = controller;
        this.theme = theme;
        this.pageState = pageState;
        this.scrollConnection = scrollConnection;
        this.themeColumnController = themeColumnController;
        this.pageActions = pageActions;
        this.manuscriptState = manuscriptState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composerScope, Object changed) {
        // Any kind other than 0 fails at once, before the composer is touched, instead of drawing
        // nothing.
        if (kind != 0) {
            throw new IllegalStateException("No page layout content of kind " + kind);
        }
        cx1 composer = (cx1) composerScope;
        // With no theme the panes are laid out wide. When a theme is given, compact follows its
        // running flag.
        boolean compact = theme != null && theme.running;
        SettingsPaneContent panes = new SettingsPaneContent(themeColumnController, controller, manuscriptState, compact,
                theme, pageHost, pageState, pageActions);
        // The first argument must be PaddingValues and the second the composer, or these casts
        // throw ClassCastException.
        ReaderScreenPartsKt.PageLayoutBody((PaddingValues) padding, pageHost, scrollConnection,
                (Function3) LambdaFactory.create(-1109468170, panes, composer), composer.getComposer(), 0);
        return Unit.INSTANCE;
    }
}
