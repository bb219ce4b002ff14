package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The body of the library route's surface once connected: a spinner while the first load of an
 * empty library runs, else the library content, wired to the route's callbacks. The navigation
 * button shows the source picker, the bar's action opens the import dialog, and the list's events
 * go to onItem.
 */
public final class LibraryRouteContent implements Function2<Object, Object, Object> {
    public final LibraryViewModel viewModel;
    public final ClickCallback onClick;
    public final ItemCallback onItem;
    public final Action onExit;
    public final Action onSignIn;
    public final ValueHandler onSignInAction;
    public final FocusHandle searchFocus;
    public final Action onCrossSearch;
    public final Action onPendingClick;
    public final MutableValue syncPending;
    public final MutableValue firstLoad;
    public final MutableValue pickerVisible;
    public final Counter addCounter;

    public LibraryRouteContent(LibraryViewModel viewModel, ClickCallback onClick, ItemCallback onItem, Action onExit,
            Action onSignIn, ValueHandler onSignInAction, FocusHandle searchFocus, Action onCrossSearch,
            Action onPendingClick, MutableValue syncPending, MutableValue firstLoad, MutableValue pickerVisible,
            Counter addCounter) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onItem = onItem;
        this.onExit = onExit;
        this.onSignIn = onSignIn;
        this.onSignInAction = onSignInAction;
        this.searchFocus = searchFocus;
        this.onCrossSearch = onCrossSearch;
        this.onPendingClick = onPendingClick;
        this.syncPending = syncPending;
        this.firstLoad = firstLoad;
        this.pickerVisible = pickerVisible;
        this.addCounter = addCounter;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        if ((Boolean) firstLoad.getValue() && (Boolean) viewModel.isInitialSyncing().getValue()
                && viewModel.getDocuments().isEmpty()) {
            LibraryComposablesKt.ProgressBar(0, scope);
            return ca7.a;
        }
        Action showPicker = () -> {
            pickerVisible.setValue(Boolean.TRUE);
            return ca7.a;
        };
        Action showImport = () -> {
            viewModel.showImport.setValue(Boolean.TRUE);
            return ca7.a;
        };
        ValueHandler onEvent = value -> {
            if (onItem != null) {
                onItem.invoke(value);
            }
            return ca7.a;
        };
        LibraryComposablesKt.LibraryContent(viewModel, onClick, onItem, onCrossSearch, onPendingClick, onExit,
                showPicker, showImport, onEvent, EmptyModifier.INSTANCE, searchFocus, addCounter.get(), scope, 0);
        return ca7.a;
    }
}
