package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The share handlers that are registered, each once, in the order they registered. */
public final class ShareRegistry {
    /** Whether sharing is turned on. */
    public static volatile boolean enabled;
    public static final CopyOnWriteArrayList<ShareHandler> handlers = new CopyOnWriteArrayList<>();

    private ShareRegistry() {
    }

    /** Adds handler unless it is registered already. */
    public static void register(ShareHandler handler) {
        handlers.addIfAbsent(handler);
    }
}
