package unnamed;

/** A session that runs: its id and when it started, in milliseconds since the epoch. */
public final class ActiveSession {
    public final String id;
    public final long startedAt;

    public ActiveSession(String id, long startedAt) {
        this.id = id;
        this.startedAt = startedAt;
    }
}
