package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Moves every queued action into a list of pending ones and empties the queue. */
public final class DrainTask implements Runnable {
    private final List<?> queue;
    private final List<?> pending;

    /** completion is not used: the drain runs as a plain call under the caller's gate. */
    public DrainTask(List<?> queue, List<?> pending, Continuation<?> completion) {
        this.queue = queue;
        this.pending = pending;
    }

    /** Appends the queued actions to pending, in order, then clears the queue. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ((List<Object>) this.pending).addAll(this.queue);
        this.queue.clear();
    }
}
