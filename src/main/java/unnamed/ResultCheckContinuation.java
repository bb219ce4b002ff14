/*
 * Continuation step that hands its resumed value to c2a.d and then passes that same value on,
 * unchanged.
 */
package unnamed;

public final class ResultCheckContinuation extends ContinuationBase {
    public ResultCheckContinuation(kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c2a.d(obj);
        return obj;
    }
}
