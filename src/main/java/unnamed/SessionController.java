package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the running and the pending session of a screen as snapshot state; stop ends the running
 * one, cancel drops the pending one.
 */
public final class SessionController {
    public final MutableState<ActiveSession> active = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<PendingSession> pending = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());

    /** Ends the running session. */
    public void stop() {
        active.setValue(null);
    }

    /** Drops the session that has not started. */
    public void cancel() {
        pending.setValue(null);
    }
}
