/*
 * A suspend lambda written out as a resumable state machine. Label 0 starts the import plan on the
 * IO dispatcher, and label 1 is the resumption once that work ends. The running box is set to
 * false only when the machine is left for good, never when it merely suspends.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs a confirmed import plan on the IO dispatcher; the running flag is cleared when the plan
 * ends, whether it succeeded or failed.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportPlan plan;
    public final MutableStateBox running;
    public final Context context;
    private int label;

    public CoroutineTask(ImportPlan plan, MutableStateBox running, Context context, Continuation completion) {
        super(2, completion);
        this.plan = plan;
        this.running = running;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineTask(this.plan, this.running, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoroutineTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // This is set before the call so that, if withContext suspends, the later
                    // resumption lands in case 1 rather than starting the plan a second time.
                    this.label = 1;
                    // The plan and context are copied to final locals so the anonymous block can
                    // capture them.
                    final ImportPlan importPlan = this.plan;
                    final Context appContext = this.context;
                    Object done = BuildersKt.withContext(Dispatchers.getIO(), new Function2<Object, Object, Object>() {
                        @Override
                        public Object invoke(Object scope, Object continuation) {
                            try {
                                importPlan.run(appContext);
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception e) {
                                throw new IllegalStateException("import failed", e);
                            }
                            return Unit.INSTANCE;
                        }
                    }, this);
                    // The IO work is still running, so the marker is returned without clearing
                    // running. The coroutine comes back through case 1.
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return done;
                    }
                    break;
                case 1:
                    // On resumption, result carries the IO block's outcome. A failure is rethrown
                    // here and reaches the catch below.
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            // The flag is cleared before rethrowing, so a failed import does not leave running
            // stuck at true.
            this.running.setValue(Boolean.FALSE);
            throw e;
        }
        this.running.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
