package unnamed;

import java.time.Instant;

/** Times as the reference server writes them. */
public final class Timestamps {
    private Timestamps() {
    }

    /** The current time as an ISO-8601 UTC string, e.g. "2024-05-01T10:15:30.123Z". */
    public static String nowIso() {
        return Instant.now().toString();
    }
}
