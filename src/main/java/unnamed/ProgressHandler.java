package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The progress of one paper's download in a cache sync: passed on to listener only when forward
 * is set, that is for the paper the caller asked for.
 */
public final class ProgressHandler implements ProgressListener {
    private final boolean forward;
    private final ProgressListener listener;
    /** The variant number the caller passes. */
    public final int kind;

    /** completion is not used: the handler's calls return at once. */
    public ProgressHandler(boolean forward, ProgressListener listener, Continuation<?> completion, int kind) {
        this.forward = forward;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onReset() {
        if (forward) {
            listener.onReset();
        }
    }

    @Override
    public void onUpdate(int index, Object value) {
        if (forward) {
            listener.onUpdate(index, value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (forward) {
            listener.onError(error);
        }
    }
}
