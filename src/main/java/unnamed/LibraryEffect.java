package unnamed;

import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect bodies on the library model, LibraryRefreshTask's kinds: 2, launched while the
 * library is empty and unfiltered, reports the empty library once after three seconds; 3, keyed
 * on the model, reloads the saved library after each write the app makes.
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
        return new LibraryRefreshTask(kind, viewModel).run((Continuation) continuation);
    }
}
