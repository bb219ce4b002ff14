package unnamed;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

/** Writes instants as ISO-8601 UTC text. */
public final class IsoInstant {
    private IsoInstant() {
    }

    /** Such as "2025-03-01T12:30:05Z", with fractional seconds only when they are not zero. */
    public static String format(Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant);
    }
}
