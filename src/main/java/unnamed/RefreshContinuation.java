/*
 * Runs PageLoader.refresh on the IO dispatcher as a two-state coroutine: label 0 starts the work
 * and label 1 resumes after withContext suspended. For kind 0 the loader's isLoading flag goes
 * true before the work, and finish lowers it on each exit: an immediate return, a throw from
 * withContext, or a resume with any result, failure included.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that refreshes a PageLoader off the main thread. Kind 0 raises the loader's
 * isLoading flag while it runs, so the old content stays on view; kind 1 runs under the Loading
 * state its caller set.
 */
public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PageLoader loader;
    private final int kind;
    /**
     * Resume point: 0 before the first run, 1 once withContext has been entered.
     */
    private int label;

    public RefreshContinuation(PageLoader loader, Continuation completion, int kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshContinuation(this.loader, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (this.kind == 0) {
                    this.loader.isLoading.setValue(Boolean.TRUE);
                }
                // Set before the call so that a suspended withContext resumes into case 1 rather
                // than starting the work again.
                this.label = 1;
                Function2<Object, Object, Object> work = (scope, completion) -> {
                    this.loader.refresh();
                    return Unit.INSTANCE;
                };
                Object outcome;
                try {
                    outcome = BuildersKt.withContext(Dispatchers.getIO(), work, this);
                } catch (Throwable thrown) {
                    // Lowers the flag before rethrowing, so a refresh that fails at once does not
                    // leave kind 0 marked as loading.
                    finish();
                    throw thrown;
                }
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                finish();
                return Unit.INSTANCE;
            case 1:
                // finish runs before throwOnFailure, so the flag is lowered even when the refresh
                // failed while suspended.
                finish();
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Lowers the isLoading flag that kind 0 raised. */
    private void finish() {
        if (this.kind == 0) {
            this.loader.isLoading.setValue(Boolean.FALSE);
        }
    }
}
