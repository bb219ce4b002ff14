package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers that background work is sent to. */
public final class DispatcherHolder {
    /** The shared pool for CPU-bound work. */
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    /** The shared pool for blocking IO. */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
