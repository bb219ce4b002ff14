// Stands in for kotlinx.coroutines.CancellableContinuationImpl (what suspendCancellableCoroutine
// makes) under a made-up name, with its arguments in the order the code passes them.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A continuation that can be cancelled while it waits. */
public final class CancellableContinuation extends CancellableContinuationImpl<Object> {
    public CancellableContinuation(int resumeMode, Continuation<? super Object> delegate) {
        super(delegate, resumeMode);
    }
}
