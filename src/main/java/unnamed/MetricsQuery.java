package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** A read of client health metrics, run under the store's guard. Kind 0 loads the metrics. */
public final class MetricsQuery implements SynchronizationGuard.CriticalSection<Object> {
    private final ClientHealthMetricsStore store;
    private final int kind;

    public MetricsQuery(ClientHealthMetricsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        if (kind != 0) {
            throw new IllegalStateException("no metrics query of kind " + kind);
        }
        return store.loadClientMetrics();
    }
}
