package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A step of a future chain run on a pool. Kind 3 hands the input to the wrapped step on the
 * scheduler's executor and gives its result.
 */
public final class TracedFunction implements AsyncFunction {
    public final Scheduler scheduler;
    public final AsyncFunction step;
    public final int kind;

    public TracedFunction(Scheduler scheduler, AsyncFunction step, int kind) {
        this.scheduler = scheduler;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return com.google.common.util.concurrent.Futures.submitAsync(() -> step.apply(input), scheduler.executor);
    }
}
