// Stands in for Guava's ready-made futures (com.google.common.util.concurrent.Futures), under a
// made-up name. Idle hands on to Futures.immediateVoidFuture().
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Results that are complete from the start. */
public final class AsyncResults {
    /** Already done with a null value, for work that has nothing to wait for. */
    public static final AsyncResult Idle = new Forwarding(Futures.immediateVoidFuture());

    private AsyncResults() {
    }

    /** future as an AsyncResult. */
    public static AsyncResult of(ListenableFuture<?> future) {
        return future instanceof AsyncResult ? (AsyncResult) future : new Forwarding(future);
    }

    /** An AsyncResult that hands every call on to a real future. */
    private static final class Forwarding implements AsyncResult {
        private final ListenableFuture<?> delegate;

        Forwarding(ListenableFuture<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            this.delegate.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return this.delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return this.delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return this.delegate.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return this.delegate.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return this.delegate.get(timeout, unit);
        }
    }
}
