package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the editing scaffold, kind 0: the reader's page layout within the scaffold's padding
 * while controller's pane edits ink on its page view (presenter), as the reading surface shows it.
 */
public final class EditingContent implements Function3<Object, Object, Object, Object> {
    private final AnnotationController controller;
    private final ThemeColumnController themeColumnController;
    private final ManuscriptState manuscriptState;
    private final boolean keepScreenOn;
    private final DragState dragState;
    private final MarginStripView presenter;
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final PageActions pageActions;
    public final int kind;

    public EditingContent(AnnotationController controller, ThemeColumnController themeColumnController,
            ManuscriptState manuscriptState, boolean keepScreenOn, DragState dragState, MarginStripView presenter,
            PageHost pageHost, LinkHandler pageState, PageActions pageActions, int kind) {
        this.controller = controller;
        this.themeColumnController = themeColumnController;
        this.manuscriptState = manuscriptState;
        this.keepScreenOn = keepScreenOn;
        this.dragState = dragState;
        this.presenter = presenter;
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.pageActions = pageActions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composerScope, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("No editing content of kind " + kind);
        }
        UiComposer composer = (UiComposer) composerScope;
        // The ink is drawn on the pane's page view, so the editing layout is the reading one.
        presenter.getClass();
        ReaderScreenPartsKt.ReaderPageBody(UiModifier.wrap(PaddingKt.padding(Modifier.Companion, (PaddingValues) padding)), dragState,
                (Function3) PageBodyLayout.create(controller, pageHost, pageState, themeColumnController, pageActions, manuscriptState, composer),
                false, pageHost, pageState, composer.getComposer(), 0);
        return Unit.INSTANCE;
    }
}
