/*
 * Future handed out for work owned by an e instance. Listener, get, done and string queries all go
 * to one TaggedCompleterFuture, while cancel also clears state on that owner. The owner is held
 * only through a WeakReference, so a pending future does not keep it reachable. fail completes the
 * same delegate with a d wrapper around a throwable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d;
import com.google.android.gms.internal.mlkit_vision_digital_ink.e;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DigitalInkFuture implements AsyncResult {

    /**
     * Built with a back reference to this wrapper, before the constructor body runs.
     */
    public final TaggedCompleterFuture delegate = new TaggedCompleterFuture(this);
    public final WeakReference ownerRef;

    public final boolean cancel(boolean z) {
        e owner = (e) this.ownerRef.get();
        // Cancels the delegate first; the owner's fields are touched only when that cancel
        // succeeded and the owner has not yet been collected.
        boolean cancelled = this.delegate.cancel(z);
        // Drop the owner's references once the future is cancelled.
        if (cancelled && owner != null) {
            owner.a = null;
            owner.b = null;
            owner.c.j();
        }
        return cancelled;
    }

    @Override // unnamed.AsyncResult
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public final boolean fail(Throwable th) {
        d failure = new d(th);
        TaggedCompleterFuture taggedCompleterFuture = this.delegate;
        // Installs the failure only if the compare-and-set against a null state succeeds. A
        // delegate that already holds any state makes this return false, and nothing is completed.
        if (!FutureHelper.helper.compareAndSet(taggedCompleterFuture, null, failure)) {
            return false;
        }
        FutureHelper.complete(taggedCompleterFuture);
        return true;
    }

    @Override // unnamed.AsyncResult
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    /**
     * Reads the delegate's state field directly, instead of asking the delegate.
     */
    public final boolean isCancelled() {
        return this.delegate.state instanceof CancelledState;
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final String toString() {
        return this.delegate.toString();
    }

    @Override // unnamed.AsyncResult
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public DigitalInkFuture(e logicThread) {
        this.ownerRef = new WeakReference(logicThread);
    }
}
