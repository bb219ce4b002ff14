package unnamed;

import android.content.res.Configuration;

import kotlin.Unit;

/** The page layout of the reading and editing contents. */
final class PageBodyLayout {

    private PageBodyLayout() {
    }

    /**
     * The composable lambda (of a modifier) that lays out the reader's pages through
     * SettingsPaneContent kind 2: compact below 600 dp of screen width; tapping the title opens the
     * document's details pane of pageHost, closing the title closes that pane.
     */
    static um0 create(AnnotationController controller, PageHost pageHost, LinkHandler pageState,
            ThemeColumnController themeColumnController, PageActions pageActions, ManuscriptState manuscriptState,
            cx1 composer) {
        Configuration configuration = pageHost.context.getResources().getConfiguration();
        boolean compact = configuration.screenWidthDp < 600;
        nv1 onTitle = () -> {
            pageHost.detailsPaneOpen.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        nv1 onClose = () -> {
            pageHost.closeDetailsPane();
            return Unit.INSTANCE;
        };
        return LambdaFactory.create(-1330651021, new SettingsPaneContent(compact, onTitle, onClose, pageHost, pageState,
                themeColumnController, pageActions, manuscriptState), composer);
    }
}
