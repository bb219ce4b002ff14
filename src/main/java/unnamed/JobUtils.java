/*
 * Reads the Job out of a coroutine context under CompositionKey.jobKey in order to cancel it,
 * check that it is active, or require that it exists. When the context has no Job, it counts as
 * active and cancelling does nothing, but requireJob reports an illegal state. The class also
 * holds a RemoteViews view-stub setup, a completion-handler attach and a modifier wrapper.
 */
package unnamed;

import android.widget.RemoteViews;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public abstract class JobUtils {

    public static ErrorFilterBase createErrorFilter() {
        return new ErrorFilterBase(null);
    }

    public static final void cancelCoroutine(CoroutineContextHolder context, CancellationException cause) {
        Job job = (Job) context.getElement(CompositionKey.jobKey);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static final void ensureActive(CoroutineContextHolder context) {
        Job job = (Job) context.getElement(CompositionKey.jobKey);
        if (job != null && !job.isActive()) {
            // Throws the job's own CancellationException, so callers see the same cause the job
            // was cancelled with.
            throw job.getCancellationException();
        }
    }

    public static final Job requireJob(CoroutineContextHolder context) {
        Job iPolicy = (Job) context.getElement(CompositionKey.jobKey);
        if (iPolicy != null) {
            return iPolicy;
        }
        // The null return is reached only if the error report returns normally.
        ErrorLog.illegalStateWith(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    /** Sets up a view stub and returns the id its inflated view will get. */
    public static final int resolveStubId(RemoteViews rv, ViewIdAllocator allocator, int viewStubId, int layoutResId, Integer stubId) {
        // -1 is View.NO_ID, as the error message says.
        if (viewStubId != -1) {
            int intValue;
            // A caller-supplied stubId wins. Otherwise a new id is allocated: with lastId at 4,
            // incrementAndGet yields 5, and if 5 is below maxViews the id is 5 + baseId. The
            // counter stays incremented even when the limit is hit.
            if (stubId != null) {
                intValue = stubId;
            } else {
                int incrementAndGet = allocator.lastId.incrementAndGet();
                if (incrementAndGet >= ViewIdLimits.maxViews) {
                    ErrorLog.illegalState("There are too many views");
                    return 0;
                }
                intValue = incrementAndGet + ViewIdLimits.baseId;
            }
            // A supplied stubId of -1 skips setInflatedId.
            if (intValue != -1) {
                rv.setInt(viewStubId, "setInflatedId", intValue);
            }
            // A layoutResId of 0 leaves the stub's current layout resource in place.
            if (layoutResId != 0) {
                rv.setInt(viewStubId, "setLayoutResource", layoutResId);
            }
            // 0 is View.VISIBLE, and making a ViewStub visible inflates it.
            rv.setViewVisibility(viewStubId, 0);
            return intValue;
        }
        ErrorLog.illegalArgument("viewStubId must not be View.NO_ID");
        return 0;
    }

    public static final DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, CompletionNode handler) {
        // A CompletionJob takes the handler directly. Any other Job receives the handler wrapped
        // in a FunctionAdapter bound to CompletionNode.invoke(Throwable).
        if (job instanceof CompletionJob) {
            return ((CompletionJob) job).attachHandler(onCancelling, handler);
        }
        // The handler's own isOnCancelling() fills the first flag, and this method's onCancelling
        // argument fills the second.
        return job.invokeOnCompletion(handler.isOnCancelling(), onCancelling, new FunctionAdapter(1, handler, CompletionNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 22));
    }

    public static final boolean isActive(CoroutineContextHolder ctx) {
        Job job = (Job) ctx.getElement(CompositionKey.jobKey);
        if (job != null) {
            return job.isActive();
        }
        // A context without a Job counts as active.
        return true;
    }

    public static final xk3 wrap(xk3 modifier, TargetState state, TargetCallback callback, k24 orientation, boolean enabled) {
        return modifier.d(new TargetElement(state, callback, orientation, enabled));
    }
}
