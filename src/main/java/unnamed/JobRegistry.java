package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

/** Releases the scopes that hold a task's work once the task is done with them. */
public final class JobRegistry {
    /** Ends the work of scope: cancels its job. */
    public void release(CoroutineScope2 scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
