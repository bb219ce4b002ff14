package unnamed;

/** Fetching stopped because the server asked to slow down. */
public final class RateLimited {
    public static final RateLimited INSTANCE = new RateLimited();

    private RateLimited() {
    }
}
