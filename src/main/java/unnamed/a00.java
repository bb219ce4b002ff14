package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect body that AnnotationUtils.KeyedEffects keys on its key alone: it holds only
 * the key, so it completes at once; the runtime relaunches it whenever the key changes.
 */
public final class a00 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object key;

    public a00(Continuation completion, Object key) {
        super(2, completion);
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new a00(completion, this.key);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((a00) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
