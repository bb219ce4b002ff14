/*
 * Keeps the arguments of one LibraryContent call in fields and, when invoked with a composer,
 * calls LibraryContent again with the same values. Only the composer is taken from the call; the
 * stored change flags are passed on with their lowest bit set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts LibraryComposablesKt.LibraryContent with the arguments of its last call. */
public final class LibraryContentRecompose implements Function2<Object, Object, Object> {
    private final LibraryViewModel viewModel;
    private final ClickCallback onClick;
    private final ItemCallback onItem;
    private final Action onCrossSearch;
    private final Action onPendingClick;
    private final Action onSecondaryNavigation;
    private final Action onNavigation;
    private final Action onBottomBarAction;
    private final ValueHandler onDocumentEvent;
    private final UiModifier modifier;
    private final FocusHandle searchFocus;
    private final int focusTrigger;
    /**
     * The change flags of the captured call; invoke ORs in 1 and passes the result through
     * ChangedFlags.update.
     */
    private final int changed;

    /**
     * Parameters come in the same order as LibraryContent's, so invoke can pass each stored field
     * straight back.
     */
    public LibraryContentRecompose(LibraryViewModel viewModel, ClickCallback onClick, ItemCallback onItem,
            Action onCrossSearch, Action onPendingClick, Action onSecondaryNavigation, Action onNavigation,
            Action onBottomBarAction, ValueHandler onDocumentEvent, UiModifier modifier, FocusHandle searchFocus,
            int focusTrigger, int changed) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onItem = onItem;
        this.onCrossSearch = onCrossSearch;
        this.onPendingClick = onPendingClick;
        this.onSecondaryNavigation = onSecondaryNavigation;
        this.onNavigation = onNavigation;
        this.onBottomBarAction = onBottomBarAction;
        this.onDocumentEvent = onDocumentEvent;
        this.modifier = modifier;
        this.searchFocus = searchFocus;
        this.focusTrigger = focusTrigger;
        this.changed = changed;
    }

    /**
     * changedNow is not read; the flags always come from the stored changed.
     */
    @Override
    public Object invoke(Object composer, Object changedNow) {
        // The composer argument is cast to ComposeScope, so invoke needs a ComposeScope there.
        LibraryComposablesKt.LibraryContent(viewModel, onClick, onItem, onCrossSearch, onPendingClick,
                onSecondaryNavigation, onNavigation, onBottomBarAction, onDocumentEvent, modifier, searchFocus,
                focusTrigger, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
