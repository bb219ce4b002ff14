// Stands in for kotlinx.coroutines' default dispatcher (DefaultScheduler, what
// Dispatchers.Default returns) under a made-up name; it is that dispatcher itself.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The shared dispatcher for CPU-bound work. */
public final class DefaultDispatcher {
    /** Dispatchers.Default. */
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getDefault();

    private DefaultDispatcher() {
    }
}
