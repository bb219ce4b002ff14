package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts one of the library screen's composables that take only the view model: kind 4
 * LibraryInfoBar, 5 ReadingStatusTabs, 6 LoadingStatus.
 */
public final class LibraryRecompose implements Function2<Object, Object, Object> {
    private final LibraryViewModel viewModel;
    private final int changed;
    public final int kind;

    public LibraryRecompose(LibraryViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        ComposeScope scope = (ComposeScope) composer;
        int flags = ChangedFlags.update(changed | 1);
        switch (kind) {
            case 4:
                LibraryComposablesKt.LibraryInfoBar(viewModel, scope, flags);
                break;
            case 5:
                LibraryComposablesKt.ReadingStatusTabs(viewModel, scope, flags);
                break;
            case 6:
                LibraryComposablesKt.LoadingStatus(viewModel, scope, flags);
                break;
            default:
                throw new IllegalStateException("No library composable of kind " + kind);
        }
        return ca7.a;
    }
}
