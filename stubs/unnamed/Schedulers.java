// Stands in for kotlinx.coroutines' Dispatchers under a made-up name.
package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The shared dispatchers. */
public final class Schedulers {
    private static final Dispatcher DEFAULT = new Dispatcher(Dispatchers.getDefault());

    private Schedulers() {
    }

    /** Dispatchers.Default. */
    public static Dispatcher defaultDispatcher() {
        return DEFAULT;
    }
}
