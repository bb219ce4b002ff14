// Stand-in for concurrent-futures' AbstractResolvableFuture as shaded in ML Kit: the served one
// keeps its state, atomic helper and complete() private, so this is the smallest future that
// DigitalInkFuture can drive: state null while pending, then a value, d (failure) or CancelledState.
package unnamed;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future completed once by setting its state; listeners run on completion. */
public abstract class FutureHelper {
    /** Sets state only from null, so a future completes once. */
    public static final AtomicReferenceFieldUpdater<FutureHelper, Object> helper =
            AtomicReferenceFieldUpdater.newUpdater(FutureHelper.class, Object.class, "state");
    private static final Object NULL = new Object();
    public volatile Object state;
    private List<Runnable> listeners = new ArrayList<>();

    /** Wakes the waiters and runs the listeners of a future whose state was just set. */
    public static void complete(FutureHelper future) {
        List<Runnable> run;
        synchronized (future) {
            future.notifyAll();
            run = future.listeners;
            future.listeners = null;
        }
        for (Runnable listener : run) {
            listener.run();
        }
    }

    /** Completes with value; false when already complete. */
    protected boolean set(Object value) {
        if (!helper.compareAndSet(this, null, value == null ? NULL : value)) {
            return false;
        }
        complete(this);
        return true;
    }

    public boolean cancel(boolean interrupt) {
        if (!helper.compareAndSet(this, null, new CancelledState(interrupt))) {
            return false;
        }
        complete(this);
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean isDone() {
        return state != null;
    }

    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (state == null) {
                wait();
            }
        }
        return value();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            for (long left; state == null; ) {
                if ((left = end - System.nanoTime()) <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return value();
    }

    private Object value() throws ExecutionException {
        Object s = state;
        if (s instanceof CancelledState) {
            throw new CancellationException();
        }
        if (s instanceof d) {
            throw new ExecutionException(((d) s).a);
        }
        return s == NULL ? null : s;
    }

    /** What toString shows of a pending future; null for nothing. */
    protected String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        Object s = state;
        String status = s == null ? "PENDING, info=[" + pendingToString() + "]"
                : s instanceof CancelledState ? "CANCELLED" : s instanceof d ? "FAILURE" : "SUCCESS";
        return super.toString() + "[status=" + status + "]";
    }
}
