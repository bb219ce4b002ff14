package unnamed;

import java.util.WeakHashMap;

/** The one WindowState of each Window, kept only while the window is alive. */
public final class WindowRegistry {
    /** Guards every lookup and insert in STATES. */
    public static final Object LOCK = new Object();
    /** Window to its WindowState. */
    public static final WeakHashMap STATES = new WeakHashMap();

    private WindowRegistry() {
    }
}
