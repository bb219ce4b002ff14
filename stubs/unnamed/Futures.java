// Stands in for Guava's Futures (com.google.common.util.concurrent.Futures) under a made-up name.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Making, waiting on and chaining futures. */
public final class Futures {
    private Futures() {
    }

    /** A future already done with value (Futures.immediateFuture). */
    public static AsyncResult immediate(Object value) {
        return AsyncResults.of(com.google.common.util.concurrent.Futures.immediateFuture(value));
    }

    /** The value of a future, waiting for it without interruption (Futures.getUnchecked). */
    public static Object await(Future future) {
        return com.google.common.util.concurrent.Futures.getUnchecked(future);
    }

    /** Runs next on input's value once it is done, on executor (Futures.transformAsync). */
    public static AsyncResult chain(ListenableFuture input, AsyncFunction next, Executor executor) {
        return AsyncResults.of(com.google.common.util.concurrent.Futures.transformAsync(input, next, executor));
    }
}
