/*
 * Clock that forwards millisecond and elapsed reads to the shared ClockBase.SOURCE; its fallback
 * read always throws NullPointerException.
 */
package unnamed;

import java.io.Serializable;

public final class MonotonicClock extends ClockBase implements Serializable {
    @Override
    public final long readMillis() {
        return ClockBase.SOURCE.readMillis();
    }

    @Override
    public final long readFallback() {
        throw null;
    }

    @Override
    public final long readElapsed() {
        return ClockBase.SOURCE.readElapsed();
    }
}
