package unnamed;

import java.time.Instant;

/** A listed session: its id (the list key) and when it took place, null when undated. */
public final class Session {
    public final String id;
    public final Instant timestamp;

    public Session(String id, Instant timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
