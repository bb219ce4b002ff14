package unnamed;

/** Fetching stopped early: the sync went stale or the server could not be reached. */
public final class Interrupted {
    public static final Interrupted INSTANCE = new Interrupted();

    private Interrupted() {
    }
}
