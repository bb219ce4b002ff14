package unnamed;

/**
 * The user agreed to send requests with the own key: the key is adopted and the own key becomes
 * the engine.
 */
public final class ConsentGranted implements ConsentState {
    /** The only instance. */
    public static final ConsentGranted INSTANCE = new ConsentGranted();

    private ConsentGranted() {
    }
}
