/*
 * Springs one Animatable of the Target toward the matching value of the Event, picked by kind, as
 * a one-step suspend state machine. On first entry state goes to 1 and animateTo starts; when the
 * animation ends the body is resumed, finds state 1 and returns Unit without animating again. Each
 * launch goes through create, so every run starts with state 0.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Moves a Target to an Event's values: kind 1 animates the scale, kind 2 the scroll offset. Both
 * are launched together, so the two move at once.
 */
public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Target target;
    public final Event event;
    public final int kind;
    /** 0 before the animation starts, 1 while it runs. */
    private int state;

    public SuspendAction(Target target, Event event, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendAction(this.target, this.event, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed or cancelled animation arrives here on resume as a failure result and is
        // rethrown, ending the coroutine.
        ResultKt.throwOnFailure(result);
        if (this.state == 0) {
            this.state = 1;
            // The spring below has damping ratio 1, which settles without bouncing, and stiffness
            // 1500.
            Animatable animatable;
            float end;
            switch (this.kind) {
                case 1:
                    animatable = this.target.scale;
                    end = this.event.scale;
                    break;
                case 2:
                    animatable = this.target.offset;
                    end = this.event.offset;
                    break;
                default:
                    // Only kinds 1 and 2 have a property to animate.
                    throw new IllegalStateException("no action of kind " + this.kind);
            }
            // The spring keeps the velocity of an animation it interrupts.
            Object outcome = animatable.animateTo(end, AnimationSpecKt.spring(1.0f, 1500.0f, null), animatable.getVelocity(), null, this);
            // animateTo gives the suspended marker while the spring runs; passing it up suspends
            // this body until the animation ends.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
