package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies by kind. Kind 2, run on LlmSessionManager's thread, closes the open model session
 * once no user holds it any more (LlmSessionManager.release); kind 9 prefetches the items beside
 * the current one of the ItemList it is given (ItemPrefetch.prefetchOn).
 */
public final class SessionDefaults extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /** The value the body is given (kind 9: the ItemList). */
    private Object value;
    private int label;

    public SessionDefaults(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SessionDefaults body = new SessionDefaults(2, this.kind, completion);
        body.value = value;
        return body;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionDefaults) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind == 9) {
            // The next item first, then the previous one; each step resumes here after suspending.
            ItemList items = (ItemList) this.value;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    this.label = 1;
                    if (PrefetchNeighborsContinuationKt.prefetchNextIfAvailable(items, this) == suspended) return suspended;
                case 1:
                    this.label = 2;
                    if (PrefetchNeighborsContinuationKt.prefetchPrevious(items, this) == suspended) return suspended;
                default:
                    return Unit.INSTANCE;
            }
        }
        LlmSessionManager manager = LlmSessionManager.INSTANCE;
        synchronized (manager) {
            // A user that came back since the release keeps the session.
            if (LlmSessionManager.refCount == 0 && LlmSessionManager.session != null) {
                LlmSessionManager.session.close();
                LlmSessionManager.session = null;
                LlmSessionManager.sessionPath = null;
            }
        }
        return Unit.INSTANCE;
    }
}
