/*
 * Runs one of two one-shot UI actions chosen by kind: 22 asks a ScopeHolder to show a TextRange,
 * and 28 moves a list's state to item 0 with scroll offset 0. The three-argument constructor
 * leaves second null, which kind 28 never reads. Each launch goes through create, so its label
 * starts at 0.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies picked by kind. Kind 28 scrolls a list (tt2) to its first item; kind 22 shows a
 * TextRange (second) in a ScopeHolder (first).
 */
public final class SuspendBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public SuspendBlockRunner(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    public SuspendBlockRunner(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendBlockRunner(this.first, this.second, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlockRunner) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Checked before the label, so an unknown kind fails on every entry.
        if (this.kind != 28 && this.kind != 22) {
            throw new IllegalStateException("no block runner of kind " + this.kind);
        }
        if (this.label == 0) {
            // Set before the call so that the resume after a suspension returns Unit instead of
            // showing or scrolling again.
            this.label = 1;
            // Both calls are suspending; either may hand back the suspended marker, which is
            // passed up below.
            Object done = this.kind == 22 ? ((ScopeHolder) this.first).show((TextRange) this.second, this)
                    : ((tt2) this.first).state.scrollToItem(0, 0, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
        }
        return Unit.INSTANCE;
    }
}
