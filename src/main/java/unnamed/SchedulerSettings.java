package unnamed;

import java.util.Map;

/**
 * The upload schedule: the clock that times uploads and the PriorityConfig of each EventPriority.
 */
public final class SchedulerSettings {
    public final TimestampSource clock;
    /** EventPriority to PriorityConfig, one entry for every priority. */
    public final Map configs;

    public SchedulerSettings(TimestampSource clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
