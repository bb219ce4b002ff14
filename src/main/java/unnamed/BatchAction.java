package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

/**
 * A write after an uploaded batch, run under the store's guard. Kind 5 records the batch's events
 * as sent, which deletes them; kind 6 records, for each transport name of a map of counts, that
 * many events dropped as an invalid payload.
 */
public final class BatchAction implements SynchronizationGuard.CriticalSection<Object> {
    private final UploadCoordinator uploader;
    private final Object value;
    private final int kind;

    public BatchAction(UploadCoordinator uploader, Object value, int kind) {
        this.uploader = uploader;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object execute() {
        switch (kind) {
            case 5:
                ((EventStore) uploader.eventStore).recordSuccess((Iterable<PersistedEvent>) value);
                return null;
            case 6:
                ClientHealthMetricsStore metrics = (ClientHealthMetricsStore) uploader.state;
                for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) value).entrySet()) {
                    metrics.recordLogEventDropped(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                            entry.getKey());
                }
                return null;
            default:
                throw new IllegalStateException("no batch action of kind " + kind);
        }
    }
}
