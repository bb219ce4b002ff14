// Stands in for a coroutine dispatcher under a made-up name: wraps the real CoroutineDispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher that a stream's work runs on. */
public final class Dispatcher {
    public final CoroutineDispatcher dispatcher;

    public Dispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
