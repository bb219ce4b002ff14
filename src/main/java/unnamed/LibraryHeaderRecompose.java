package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts LibraryComposablesKt.LibraryHeader with the arguments of its last call. */
public final class LibraryHeaderRecompose implements Function2<Object, Object, Object> {
    private final LibraryViewModel viewModel;
    private final Action onCrossSearch;
    private final Action onPendingClick;
    private final Action onSecondaryNavigation;
    private final Action onNavigation;
    private final Action onMenuAction;
    private final int changed;

    public LibraryHeaderRecompose(LibraryViewModel viewModel, Action onCrossSearch, Action onPendingClick,
            Action onSecondaryNavigation, Action onNavigation, Action onMenuAction, int changed) {
        this.viewModel = viewModel;
        this.onCrossSearch = onCrossSearch;
        this.onPendingClick = onPendingClick;
        this.onSecondaryNavigation = onSecondaryNavigation;
        this.onNavigation = onNavigation;
        this.onMenuAction = onMenuAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        LibraryComposablesKt.LibraryHeader(viewModel, onCrossSearch, onPendingClick, onSecondaryNavigation,
                onNavigation, onMenuAction, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
