/*
 * Runs one expand of a sheet as a coroutine body: invoke makes a fresh copy through create and
 * starts it, and invokeSuspend calls expand on the sheet's state, returning early if that suspends
 * and finishing with Unit once resumed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that expands a bottom sheet (kind 6, the one kind callers start), suspending
 * until the sheet's animation ends.
 */
public final class ExpandBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final j36 sheet;
    private final int kind;
    private int label;

    public ExpandBlock(j36 sheet, Continuation completion, int kind) {
        super(2, completion);
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps sheet and kind and starts with its own label at 0.
        return new ExpandBlock(this.sheet, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExpandBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before the call, so a resume after suspension enters case 1
                // instead of expanding again.
                this.label = 1;
                Object expanded = this.sheet.state.expand(this);
                if (expanded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return expanded;
                }
                break;
            case 1:
                // Reached on resume after expand has ended; a failure of the expand is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
