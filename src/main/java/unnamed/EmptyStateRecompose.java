/*
 * Keeps the view model and change flags of one LibraryEmptyState call, so that invoking it with a
 * new composer runs that composable again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts LibraryComposablesKt.LibraryEmptyState with the view model of its last call. */
public final class EmptyStateRecompose implements Function2<Object, Object, Object> {
    private final LibraryViewModel viewModel;
    private final int changed;

    public EmptyStateRecompose(LibraryViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // The saved flags are passed on with their lowest bit set, whatever they held at the first
        // call.
        LibraryComposablesKt.LibraryEmptyState(viewModel, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
