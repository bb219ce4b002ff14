package unnamed;

/** The text providers known to the app. */
public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry();
    /** Their configurations by key. */
    public static final ProviderCache cache = new ProviderCache();

    private ProviderRegistry() {
    }
}
