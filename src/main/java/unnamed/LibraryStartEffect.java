package unnamed;

import kotlin.coroutines.Continuation;

/** Kind 1: the connected route's first effect, which restores the saved library before syncing. */
public final class LibraryStartEffect implements BiCallback {
    public final LibraryViewModel viewModel;
    public final int kind;

    public LibraryStartEffect(LibraryViewModel viewModel, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 1:
            default:
                return viewModel.restoreSnapshot((Continuation) continuation);
        }
    }
}
