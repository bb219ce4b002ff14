package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one running job of a task that replaces its previous run when started again. */
public final class DeferredSlot {
    /** The running job, or null when none runs. */
    public final AtomicReference<Object> deferred = new AtomicReference<>(null);
}
