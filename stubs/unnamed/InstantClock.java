// Stands in for java.time.Instant.now().toString() as the compiled code calls it.
package unnamed;

import java.time.Instant;

/** The current time as ISO-8601 text in UTC, such as 2026-12-16T10:15:30.123Z. */
public final class InstantClock {
    private InstantClock() {
    }

    public static String currentInstantString() {
        return Instant.now().toString();
    }
}
