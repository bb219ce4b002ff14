// Stands in for kotlinx.coroutines' DefaultScheduler.INSTANCE under a made-up name.
package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The default scheduler. */
public final class DispatcherDefaults {
    public static final SchedulerDispatcher scheduler = new SchedulerDispatcher(Dispatchers.getDefault());

    private DispatcherDefaults() {
    }
}
