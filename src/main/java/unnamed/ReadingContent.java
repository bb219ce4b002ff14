package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content of the reading surface: the page layout of the reader (SettingsPaneContent kind 2, which
 * hands on to ContentRenderers.showPageLayout) where manuscripts can be dropped, with the citation
 * banner, the info bar's tallies, the page image overlay, the column sheets, the manuscript and the
 * read-aloud bar.
 */
public final class ReadingContent implements Function2<Object, Object, Object> {
    private final DragAndDropModifier dragModifier;
    private final ThemeColumnController themeColumnController;
    private final AnnotationController controller;
    private final ManuscriptState manuscriptState;
    private final boolean keepScreenOn;
    private final DragState dragState;
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final PageActions pageActions;

    public ReadingContent(DragAndDropModifier dragModifier, ThemeColumnController themeColumnController,
            AnnotationController controller, ManuscriptState manuscriptState, boolean keepScreenOn, DragState dragState,
            PageHost pageHost, LinkHandler pageState, PageActions pageActions) {
        this.dragModifier = dragModifier;
        this.themeColumnController = themeColumnController;
        this.controller = controller;
        this.manuscriptState = manuscriptState;
        this.keepScreenOn = keepScreenOn;
        this.dragState = dragState;
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.pageActions = pageActions;
    }

    @Override
    public Object invoke(Object composerScope, Object changed) {
        UiComposer composer = (UiComposer) composerScope;
        ReaderScreenPartsKt.ReaderPageBody(PaddingHelper.fillMax.then(dragModifier), dragState,
                (Function3) PageBodyLayout.create(controller, pageHost, pageState, themeColumnController, pageActions, manuscriptState, composer),
                true, pageHost, pageState, composer.getComposer(), 0);
        return Unit.INSTANCE;
    }
}
