package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run when handwriting search is switched on or off (kind 0). Switching it on
 * brings the ink index up to date for every ink file of the account (PdfInkIndexer.refreshIndex
 * with no single file); switching it off leaves the index as it is. A failure is only logged.
 */
public final class HandwritingToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final boolean enabled;
    private final Context context;
    private final int kind;
    private int label;

    public HandwritingToggleTask(boolean enabled, Context context, Continuation completion, int kind) {
        super(2, completion);
        this.enabled = enabled;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HandwritingToggleTask(enabled, context, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandwritingToggleTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0 && label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                if (!enabled) {
                    return Unit.INSTANCE;
                }
                label = 1;
                Object outcome = PdfInkIndexer.INSTANCE.refreshIndex(context, null, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            }
        } catch (Throwable e) {
            Log.w("BradaniaHandwriting", "index refresh failed", e);
        }
        return Unit.INSTANCE;
    }
}
