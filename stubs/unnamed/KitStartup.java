package unnamed;

/** ML Kit's start. */
public final class KitStartup {
    private static volatile boolean started;

    private KitStartup() {
    }

    /** Marks the kit started; later calls do nothing. */
    public static void ensureStarted() {
        started = true;
    }
}
