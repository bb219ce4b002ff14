package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that runs one sync pass: the store syncs with the options, and the pass's
 * done job completes whether or not the sync failed. A cancellation is passed on.
 */
public final class SyncPassRunner implements Function2<Object, Object, Object> {
    private final SyncContext sync;
    private final SyncOptions options;
    private final SyncStore store;

    public SyncPassRunner(SyncContext sync, SyncOptions options, SyncStore store) {
        this.sync = sync;
        this.options = options;
        this.store = store;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            store.sync(options);
        } catch (CancellationException e) {
            sync.done.cancel(e);
            throw e;
        } catch (Exception e) {
            sync.failure = e;
        }
        sync.done.complete();
        return Unit.INSTANCE;
    }
}
