package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passes the analytics-sharing setting to the parts that follow it, such as crash reporting.
 * Listeners in listeners get the current value through update after each change; code adds and
 * removes them while holding the list's own lock.
 */
public final class PreferenceHolder {
    /** The listeners, each a DrawFunction that takes the setting as a Boolean. */
    public static final ArrayList listeners = new ArrayList();

    /** The application context; null until the application start hands it over. */
    public static volatile Context context;

    /** When the first item position was seen, in epoch milliseconds; null until then. */
    public static volatile Long firstSeenMillis;

    /** The position keys of the items seen so far. */
    public static final Set<Integer> seenIndices = ConcurrentHashMap.newKeySet();

    private PreferenceHolder() {
    }

    /** True once the application start has handed over its context. */
    public static boolean isInitialized() {
        return context != null;
    }

    /** Whether the user shares analytics and crash reports; false while the setting is unset. */
    public static Boolean current() {
        return Boolean.TRUE.equals(AppSettings.analyticsSharing.getValue());
    }

    /**
     * Gives the current value to every listener. The list is copied under its lock, so a listener
     * may add or remove listeners. One listener that throws does not keep the others from the
     * value.
     */
    public static void update() {
        Object[] snapshot;
        synchronized (listeners) {
            snapshot = listeners.toArray();
        }
        Boolean value = current();
        for (Object listener : snapshot) {
            try {
                ((DrawFunction) listener).invoke(value);
            } catch (Exception e) {
                AppLog.warn("settings", "analytics sharing listener failed", e.getClass().getSimpleName());
            }
        }
    }
}
