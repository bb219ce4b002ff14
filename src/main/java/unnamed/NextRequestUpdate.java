/*
 * Records for one transport context the earliest time its next upload call may run: the uploader's
 * clock reading plus waitMillis. It is a SynchronizationGuard critical section, so the event store
 * is written through the guard; execute returns null as it has no result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/** Sets a context's next upload call to the uploader's clock plus waitMillis. */
public final class NextRequestUpdate implements SynchronizationGuard.CriticalSection<Object> {
    private final long waitMillis;
    private final UploadCoordinator uploader;
    private final TransportContext context;

    public NextRequestUpdate(long waitMillis, UploadCoordinator uploader, TransportContext context) {
        this.waitMillis = waitMillis;
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public Object execute() {
        ((EventStore) uploader.eventStore).recordNextCallTime(context, ((Clock) uploader.clock).getTime() + waitMillis);
        return null;
    }
}
