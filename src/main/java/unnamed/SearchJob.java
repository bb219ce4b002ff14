/*
 * Runs as a coroutine state machine: the first pass checks the kind, sets label to 1 and hands the
 * import to the IO dispatcher through withContext; if that suspends, the later resume enters case
 * 1 with the IO result. The IO block catches every failure except cancellation into an Outcome, so
 * an import error reaches the callbacks rather than failing the coroutine. The callbacks then run
 * back on the caller's dispatcher.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Import jobs, by kind; the work runs on the IO dispatcher and the answer is given on the
 * caller's. Kind 17 runs an ImportRequest and calls back with (result, null) or (null, error).
 * Kind 19 imports a list from an ImportSource and tells the ImportCallbacks.
 */
public final class SearchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 17: the Context; kind 19: the ImportSource.
     */
    public final Object first;
    /**
     * Kind 17: the ImportRequest; kind 19: the List to import.
     */
    public final Object second;
    /**
     * Kind 17: a Function2 told (value, error); kind 19: the ImportCallbacks.
     */
    public final Object third;
    public final int kind;
    private int label;

    public SearchJob(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Gives each run a new instance with label 0, so every invoke starts from case 0 with the
        // same inputs.
        return new SearchJob(this.first, this.second, this.third, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** What the IO work ended with: its value, or the error it threw. */
    private static final class Outcome {
        final Object value;
        final Throwable error;

        Outcome(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // An unknown kind fails here, before any IO work starts.
                if (this.kind != 17 && this.kind != 19) {
                    throw new IllegalStateException("no search job of kind " + this.kind);
                }
                // Set before suspending, so the resume lands in case 1.
                this.label = 1;
                outcome = BuildersKt.withContext(Dispatchers.getIO(), new Function2<Object, Object, Object>() {
                    @Override
                    public Object invoke(Object scope, Object continuation) {
                        try {
                            if (kind == 17) {
                                return new Outcome(((ImportRequest) second).run((Context) first), null);
                            }
                            return new Outcome(((ImportSource) first).importAll((List) second), null);
                        } catch (java.util.concurrent.CancellationException e) {
                            throw e;
                        } catch (Exception e) {
                            return new Outcome(null, e);
                        }
                    }
                }, this);
                // withContext suspended; the answer arrives later as result in case 1.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                // Rethrows a failure of withContext itself, such as cancellation.
                ResultKt.throwOnFailure(result);
                outcome = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Outcome done = (Outcome) outcome;
        // Kind 17 passes both fields; for kind 19 a non-null error picks onFailed over onImported.
        if (this.kind == 17) {
            ((Function2) this.third).invoke(done.value, done.error);
        } else if (done.error != null) {
            ((ImportCallbacks) this.third).onFailed(done.error);
        } else {
            ((ImportCallbacks) this.third).onImported((List) done.value);
        }
        return Unit.INSTANCE;
    }
}
