/*
 * A suspend lambda written out as a resumable state machine. Label 0 calls block with the scope
 * that create saved, and label 1 takes the value the block resumes with. The block's outcome, a
 * value or a throwable, goes only to job, and this coroutine itself ends with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Coroutine body that runs a block and completes a deferred with what it ended with, by kind.
 * Kind 1 (SuspendTask 13) completes job with the block's result, or exceptionally with what it
 * threw.
 */
public final class DeferredTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletableDeferred job;
    public final Function2 block;
    public final int kind;
    private Object scope;
    private int label;

    public DeferredTask(CompletableDeferred job, Function2 block, Continuation completion, int kind) {
        super(2, completion);
        this.job = job;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DeferredTask task = new DeferredTask(this.job, this.block, completion, this.kind);
        // The scope passed to create is kept so that block receives the coroutine scope it was
        // started in.
        task.scope = value;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeferredTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // This is set before invoking block so that a suspension resumes in case 1
                    // with the block's result.
                    this.label = 1;
                    value = this.block.invoke(this.scope, this);
                    if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return value;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // The resumed value is the block's own result, already checked for failure on
                    // the line above.
                    value = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable thrown) {
            // The failure completes job exceptionally and is not rethrown. Whoever waits on job
            // sees the error, while this coroutine finishes normally.
            this.job.completeExceptionally(thrown);
            return Unit.INSTANCE;
        }
        this.job.complete(value);
        return Unit.INSTANCE;
    }
}
