package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * A read of an uploader's event store for one transport context, run under the store's guard.
 * Kind 0 answers whether events are pending; kind 1 loads the next batch.
 */
public final class BatchQuery implements SynchronizationGuard.CriticalSection<Object> {
    private final UploadCoordinator uploader;
    private final TransportContext context;
    private final int kind;

    public BatchQuery(UploadCoordinator uploader, TransportContext context, int kind) {
        this.uploader = uploader;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) uploader.eventStore;
        switch (kind) {
            case 0:
                return store.hasPendingEventsFor(context);
            case 1:
                return store.loadBatch(context);
            default:
                throw new IllegalStateException("no batch query of kind " + kind);
        }
    }
}
