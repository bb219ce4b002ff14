/*
 * Two-step continuation that runs block with receiver on its first resume and passes the value of
 * its next resume through as the result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ScopedCoroutine extends ContinuationBase {

    public final Function2 block;
    public final Continuation receiver;
    public int label;

    public ScopedCoroutine(Continuation parentContext,
                           CoroutineContextHolder completer,
                           Function2 block,
                           Continuation receiver) {
        super(parentContext, completer);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                // The label moves before throwOnFailure, so a failed result still advances the
                // state and a repeat call takes the next branch.
                label = 1;
                ResultKt.throwOnFailure(result);
                Function2 fn = this.block;
                // Whatever block returns goes straight back to the caller, including a suspension
                // marker, after which the next resume arrives at label 1.
                return fn.invoke(receiver, this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                // Any third resume is reported and yields null.
                ErrorLog.report("This coroutine had already completed");
                return null;
        }
    }
}
