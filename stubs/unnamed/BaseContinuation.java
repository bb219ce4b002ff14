// Stands in for kotlinx.coroutines' ScopeCoroutine under a made-up name: the coroutine of a scope
// builder (coroutineScope, supervisorScope) that resumes the caller's continuation when it ends. It
// is that class, so its objects are real jobs; handles is its childCancelled.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** A coroutine running a block in the caller's scope and resuming uCont with its result. */
public abstract class BaseContinuation extends ScopeCoroutine<Object> {

    public BaseContinuation(Continuation uCont, CoroutineContextHolder context) {
        super(context, asKotlin(uCont));
    }

    /** Whether a child's failure with t is taken here rather than cancelling this coroutine. */
    public boolean handles(Throwable t) {
        return super.childCancelled(t);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return handles(cause);
    }

    /** uCont itself when it is a Kotlin continuation, else a view handing its context and resumes on. */
    @SuppressWarnings("unchecked")
    private static kotlin.coroutines.Continuation<Object> asKotlin(Continuation uCont) {
        if (uCont instanceof kotlin.coroutines.Continuation) {
            return (kotlin.coroutines.Continuation<Object>) (Object) uCont;
        }
        return new kotlin.coroutines.Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return uCont.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                uCont.resumeWith(result);
            }
        };
    }
}
