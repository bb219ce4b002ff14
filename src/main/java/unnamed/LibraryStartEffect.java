package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 1: the connected route's first effect, the launch job of SyncGroupsJob: the saved library,
 * the groups, the launch sync, then the notes export and the watched folder.
 */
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
                return new SyncGroupsJob(viewModel, 1).run(TaskScope.of((CoroutineScope) scope), (Continuation) continuation);
        }
    }
}
