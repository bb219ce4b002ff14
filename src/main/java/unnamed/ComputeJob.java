/*
 * Runs a zoom render as a suspendable step that moves the work onto the given dispatcher and
 * returns its result. invoke builds a fresh copy through create, carrying the render context,
 * dispatcher and both scales, and starts it. invokeSuspend then runs as a two-state machine keyed
 * on label.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * The zoom work of a ZoomState: renders the change from start to end scale on the given
 * dispatcher and returns what the render gave.
 */
public final class ComputeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenderContext renderContext;
    public final CoroutineContext dispatcher;
    public final Float start;
    public final Float end;
    private int label;

    public ComputeJob(RenderContext renderContext, CoroutineContext dispatcher, Float start, Float end, Continuation completion) {
        super(2, completion);
        this.renderContext = renderContext;
        this.dispatcher = dispatcher;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ComputeJob(this.renderContext, this.dispatcher, this.start, this.end, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ComputeJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label becomes 1 before withContext is called. If the switch suspends, the resume
                // re-enters case 1 with the rendered value as result.
                this.label = 1;
                final RenderContext render = this.renderContext;
                // The scales are unboxed here, so a null start or end throws NullPointerException
                // before any render runs.
                final float from = this.start.floatValue();
                final float to = this.end.floatValue();
                Object rendered = BuildersKt.withContext(this.dispatcher, new Function2<Object, Object, Object>() {
                    @Override
                    public Object invoke(Object scope, Object continuation) {
                        return render.render(from, to);
                    }
                }, this);
                // Either the rendered value, or COROUTINE_SUSPENDED when the switch suspends.
                return rendered;
            case 1:
                ResultKt.throwOnFailure(result);
                // A failed render arrives as a failure result and is thrown here; otherwise the
                // value is returned unchanged.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
