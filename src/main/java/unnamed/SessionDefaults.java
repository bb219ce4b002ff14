package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run on LlmSessionManager's thread, by kind. Kind 2 closes the open model session
 * once no user holds it any more (LlmSessionManager.release).
 */
public final class SessionDefaults extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SessionDefaults(int kind, int arity, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionDefaults(this.kind, 2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionDefaults) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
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
