// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under a made-up name: the base of
// the state objects of suspend functions, whose invokeSuspend re-enters the function. It is that
// class, so its objects pass straight into kotlinx.coroutines and Kotlin suspend functions.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation of one call of a suspend function, resumed through invokeSuspend. */
public abstract class ContinuationBase extends ContinuationImpl {

    /** A continuation that completes into completion and runs in its context. */
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    /** The same, for a completion held under the app's Continuation name. */
    public ContinuationBase(Continuation completion) {
        super(asKotlin(completion));
    }

    /** A continuation that completes into completion and runs in context. */
    public ContinuationBase(Continuation completion, CoroutineContextHolder context) {
        super(asKotlin(completion), context);
    }

    /**
     * completion itself when it already is a Kotlin continuation; otherwise a view of it that
     * hands the context and every resume on to it. Null stays null.
     */
    @SuppressWarnings("unchecked")
    private static kotlin.coroutines.Continuation<Object> asKotlin(Continuation completion) {
        if (completion == null || completion instanceof kotlin.coroutines.Continuation) {
            return (kotlin.coroutines.Continuation<Object>) (Object) completion;
        }
        return new kotlin.coroutines.Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
