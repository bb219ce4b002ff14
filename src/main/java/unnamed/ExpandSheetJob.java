/*
 * Settles a host's sheet controller in one step as a coroutine body; invoke builds a fresh copy
 * through create and runs it at once, and nothing in it suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Moves a host's bottom sheet: variant 0 to its partially expanded state, variant 1 hides it.
 */
public final class ExpandSheetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetHost host;
    public final int variant;

    public ExpandSheetJob(SheetHost host, Continuation completion, int variant) {
        super(2, completion);
        this.host = host;
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps host and variant, so it moves the same sheet the same way.
        return new ExpandSheetJob(this.host, completion, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExpandSheetJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BottomSheetController controller = this.host.sheetController;
        // Only variant 0 asks for the partially expanded state; 1 and any other value hide the
        // sheet.
        controller.settle(this.variant == 0 ? BottomSheetState.PartiallyExpanded : BottomSheetState.Hidden);
        return Unit.INSTANCE;
    }
}
