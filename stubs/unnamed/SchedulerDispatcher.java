// Stands in for kotlinx.coroutines' DefaultScheduler under a made-up name: wraps Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The shared scheduler behind the default dispatcher. */
public final class SchedulerDispatcher {
    public final CoroutineDispatcher dispatcher;

    public SchedulerDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
