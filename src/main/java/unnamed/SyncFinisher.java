/*
 * Runs as a launched two-argument suspend lambda: invoke builds a fresh copy through create, and
 * invokeSuspend joins the context's done job, then calls updateLibrary. The label field records
 * the resume point, which is why each launch needs its own copy. sync.failure is never read here,
 * so updateLibrary runs even when the store's sync threw.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that waits for a sync pass to end and then runs updateLibrary, which
 * reloads the library from what the pass stored. It suspends while the pass runs.
 */
public final class SyncFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SyncContext sync;
    private final Function0 updateLibrary;
    private int label;

    public SyncFinisher(SyncContext sync, Function0 updateLibrary) {
        this(sync, updateLibrary, null);
    }

    private SyncFinisher(SyncContext sync, Function0 updateLibrary, Continuation continuation) {
        super(2, continuation);
        this.sync = sync;
        this.updateLibrary = updateLibrary;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SyncFinisher(sync, updateLibrary, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SyncFinisher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before join so that, when join suspends and later resumes this coroutine,
                // the switch goes to case 1 instead of joining again.
                label = 1;
                if (sync.done.join(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // An exception the coroutine was resumed with is rethrown here, so updateLibrary
                // is skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        updateLibrary.invoke();
        return Unit.INSTANCE;
    }
}
