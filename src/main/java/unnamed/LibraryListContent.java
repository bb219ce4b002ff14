package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of the library's refresh box (a BoxScope lambda): the document list. A tap toggles the
 * document while selecting, else opens it through onItem, or, when there is no onItem, through
 * ActionDispatcher kind 13: DocumentSync opens it (behind its paywall) and hands the file to onClick.
 */
public final class LibraryListContent implements Function3<Object, Object, Object, Object> {
    public final ItemCallback onItem;
    public final ClickCallback onClick;
    public final LibraryViewModel viewModel;
    public final boolean showPromo;
    public final boolean largeScreen;

    public LibraryListContent(ItemCallback onItem, ClickCallback onClick, LibraryViewModel viewModel,
            boolean showPromo, boolean largeScreen) {
        this.onItem = onItem;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.showPromo = showPromo;
        this.largeScreen = largeScreen;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        if ((((Integer) changed).intValue() & 17) == 16 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        Function1<Document, Object> onOpen = this::open;
        LibraryScreenPartsKt.DocumentList(viewModel, (Function1) onOpen, showPromo, largeScreen, scope.getComposer(), 0);
        return ca7.a;
    }

    private Object open(Document document) {
        if (viewModel.getSelectionMode()) {
            viewModel.toggleSelection(document);
            viewModel.selectionAnchor.setValue(document);
        } else if (onItem != null) {
            onItem.invoke(document);
        } else if (onClick != null) {
            new ActionDispatcher(viewModel, onClick, 13).invoke(document);
        }
        return ca7.a;
    }
}
