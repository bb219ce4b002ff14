package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The source picker's sync, a suspend function (called with its continuation): it downloads the
 * files of the source folder's documents into the source's directory and gives how many it fetched.
 */
public final class SyncAction implements Function1<Object, Object> {
    public final AccountStore api;
    public final String encodedId;
    public final String sourceId;
    public final StorageTree tree;

    public SyncAction(AccountStore api, String encodedId, String sourceId, StorageTree tree, Object continuation) {
        this.api = api;
        this.encodedId = encodedId;
        this.sourceId = sourceId;
        this.tree = tree;
    }

    @Override
    public Object invoke(Object continuation) {
        return LibraryRouteWorkKt.syncSourceFiles(api, sourceId, tree.dir(encodedId), (Continuation) continuation);
    }
}
