/*
 * Coroutine context element that carries a mutex and tracks one active job. Its context operations
 * (fold, plus, get, minusKey) behave as a single-element context through ContextUtils, while lock
 * defers to the mutex.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopedContext implements ContextElement {
    public final CoroutineScope2 context;
    public final SchemaVersionSupplier scope;
    public final Mutex mutex;
    /**
     * Plain monitor guarding activeJob, separate from the suspending mutex.
     */
    public final Object lock;
    public ActiveJob activeJob;
    /**
     * Starts at 5, while lastTime starts at zero.
     */
    public int retryCount;
    public long lastTime;

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextHolder plus(CoroutineContextHolder other) {
        return ContextUtils.plusElement(this, other);
    }

    @Override
    public final ContextEntry get(Renderer key) {
        return ContextUtils.getElement(this, key);
    }

    @Override
    public final CoroutineContextHolder minusKey(Renderer key) {
        return ContextUtils.minusKey(this, key);
    }

    public final void cancelJob() {
        synchronized (lock) {
            ActiveJob activeJob = this.activeJob;
            // With no job set this does nothing.
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
    }

    @Override
    public final Object lock(DrawFunction block, Continuation cont) {
        return mutex.lock(block, cont);
    }

    public ScopedContext(ContextScope context) {
        SchemaVersionSupplier vx = new SchemaVersionSupplier(23);
        this.context = context;
        this.scope = vx;
        Mutex locked = new Mutex(new CancelHandler(8, this));
        this.mutex = locked;
        this.lock = new Object();
        this.retryCount = 5;
    }
}
