package unnamed;

/**
 * LaunchedEffect bodies on the library model, told apart by kind: 2 loads an empty, unfiltered
 * library with the sync of a launch, which an empty library runs even unpaid (an automatic sync
 * never fills an empty library); 3, keyed on the model, loads the watched folder's status.
 */
public final class LibraryEffect implements BiCallback {
    public final LibraryViewModel viewModel;
    public final int kind;

    public LibraryEffect(LibraryViewModel viewModel, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2:
                viewModel.startSync(false, SyncTrigger.LAUNCH);
                return ca7.a;
            case 3:
                return viewModel.loadWatchedFolderStatus((kotlin.coroutines.Continuation) continuation);
            default:
                throw new IllegalStateException("No library effect of kind " + kind);
        }
    }
}
