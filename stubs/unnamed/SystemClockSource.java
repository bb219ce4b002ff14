// Stands in for the function reference Instant::now.
package unnamed;

import java.time.Instant;

/** The current instant of the system clock. */
public final class SystemClockSource implements ValueSource {
    public static final SystemClockSource INSTANCE = new SystemClockSource();

    private SystemClockSource() {
    }

    @Override
    public Object invoke() {
        return Instant.now();
    }
}
