package unnamed;

/**
 * Holds the shared detector whose model (the downloaded model files' service graph) is built
 * once at application start.
 */
public final class ModelCache {
    public static final PageTurnDetector Companion = new PageTurnDetector(0);

    private ModelCache() {
    }
}
