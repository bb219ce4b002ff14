// Stand-in for kotlinx.coroutines.CancellableContinuation under a made-up name: the suspended
// caller of delay(), resumed by the event loop when its time comes. It wraps the real one.
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/** A suspended continuation waiting for its delay to pass. */
public final class ActiveJob {
    /** The real continuation. */
    public final CancellableContinuation<? super Unit> continuation;

    public ActiveJob(CancellableContinuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    /** Resumes the continuation with Unit on the dispatcher's own thread, without dispatching. */
    @SuppressWarnings("unchecked")
    public void execute(CoroutineDispatcher dispatcher) {
        ((CancellableContinuation<Unit>) continuation).resumeUndispatched(dispatcher, Unit.INSTANCE);
    }

    @Override
    public String toString() {
        return continuation.toString();
    }
}
