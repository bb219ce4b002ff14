package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.IOException;

/**
 * One of the uploader's actions on a target, picked by kind. Kind 0 sends a request through an
 * HttpBackend (send); kind 12 resets an UploadCoordinator's client health metrics, run under the
 * store's guard (execute).
 */
public final class RequestAction implements SynchronizationGuard.CriticalSection<Object> {
    private final int kind;
    private final Object target;

    public RequestAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 0: posts request and returns the answer. */
    public SendResult send(CctRequest request) throws IOException {
        if (kind != 0) {
            throw new IllegalStateException("request action of kind " + kind + " sends nothing");
        }
        return ((HttpBackend) target).doSend(request);
    }

    @Override
    public Object execute() {
        if (kind != 12) {
            throw new IllegalStateException("request action of kind " + kind + " is no critical section");
        }
        ((ClientHealthMetricsStore) ((UploadCoordinator) target).state).resetClientMetrics();
        return null;
    }
}
