package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The LaunchedEffect body that AnnotationUtils.KeyedEffects keys on enabled. While enabled it hands
 * the timer's elapsed milliseconds to the latest onChange once a second, starting at once; when
 * enabled turns false after such a run, it calls the latest onDone once.
 */
public final class lo1 extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The pause between two reports, in milliseconds. */
    private static final long TICK_MILLIS = 1000L;

    private final boolean enabled;
    private final io1 state;
    private final po3 onChange;
    private final po3 onDone;
    private int label;

    public lo1(boolean enabled, io1 state, po3 onChange, po3 onDone, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new lo1(this.enabled, this.state, this.onChange, this.onDone, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((lo1) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!this.enabled) {
                    if (this.state.setReporting(false)) {
                        ((Function0) this.onDone.getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
                this.state.setReporting(true);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Runs until the effect is cancelled: by enabled changing or the call leaving.
        while (true) {
            ((Function1) this.onChange.getValue()).invoke(Long.valueOf(this.state.elapsed()));
            this.label = 1;
            if (DelayKt.delay(TICK_MILLIS, this) == suspended) {
                return suspended;
            }
        }
    }
}
