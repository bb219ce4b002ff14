package unnamed;

/** A session that was asked for and has not started yet. */
public final class PendingSession {
    public final String id;

    public PendingSession(String id) {
        this.id = id;
    }
}
