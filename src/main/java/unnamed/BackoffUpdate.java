/*
 * Runs as a critical section under the datatransport SynchronizationGuard, so both writes go
 * through the uploader's event store inside one guarded call. execute takes no input and returns
 * null; its only effect is the two store writes.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * After a transient upload error: records the failure of the batch's events and sets the
 * context's next call to the uploader's clock plus waitMillis.
 */
public final class BackoffUpdate implements SynchronizationGuard.CriticalSection<Object> {
    private final UploadCoordinator uploader;
    private final Iterable<PersistedEvent> events;
    private final TransportContext context;
    private final long waitMillis;

    public BackoffUpdate(UploadCoordinator uploader, Iterable<PersistedEvent> events,
            TransportContext context, long waitMillis) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.waitMillis = waitMillis;
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) uploader.eventStore;
        // The failure is recorded before the next call time. The wait is added to the uploader's
        // clock reading: a time of 1000 and a waitMillis of 30000 give 31000.
        store.recordFailure(events);
        store.recordNextCallTime(context, ((Clock) uploader.clock).getTime() + waitMillis);
        return null;
    }
}
