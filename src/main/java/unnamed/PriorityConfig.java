package unnamed;

import java.util.Set;

/**
 * When uploads of one EventPriority run: delta is the base wait in milliseconds before a
 * scheduled upload, maxAllowedDelay the most it may be put off, and flags the SchedulingFlag
 * conditions it needs.
 */
public final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
