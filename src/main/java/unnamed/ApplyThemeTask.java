/*
 * Runs as a one-step coroutine state machine that hands the config's transport request and the
 * options' result callback to the column controller's requestTheme. invoke builds a fresh copy
 * through create and starts it, so each launch has its own label. The first entry makes the call
 * and passes itself as the continuation; a suspended call is resumed later at case 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that applies a handed-over theme request to a pane, by kind. Kind 21 (SuspendTask
 * 6) gives the config's request to the themes column controller for the pane's controller, and
 * tells the config's options the outcome.
 */
public final class ApplyThemeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeColumnController columns;
    public final AnnotationController controller;
    public final ConnectionConfig config;
    public final int kind;
    /**
     * Resume point: 0 on the first entry, 1 once requestTheme has been called; any other value
     * throws.
     */
    private int label;

    public ApplyThemeTask(ThemeColumnController columns, AnnotationController controller, ConnectionConfig config,
            Continuation completion, int kind) {
        super(2, completion);
        this.columns = columns;
        this.controller = controller;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyThemeTask(this.columns, this.controller, this.config, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyThemeTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension goes to case 1 rather than
                // calling again.
                this.label = 1;
                Object applied = this.columns.requestTheme(this.controller, this.config.transport.request,
                        this.config.options.onResult, this);
                if (applied == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return applied;
                }
                return Unit.INSTANCE;
            case 1:
                // Rethrows a failure of requestTheme; a success value is dropped and the task ends
                // with Unit.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
