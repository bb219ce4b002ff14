package unnamed;

/** The process-wide state of the app's batch jobs, made once when first used. */
public final class AppState {
    /** When this state was made, in wall-clock milliseconds. */
    public final long createdAt = System.currentTimeMillis();
}
