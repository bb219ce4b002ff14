package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;

/**
 * The milestones reached on this device and when ("usage_milestones" preferences, one epoch-ms
 * value per milestone name). Nothing is kept before the application context is handed over.
 */
public final class UsageMilestones {
    /** Milestones read from the preferences, with the time each was first reached. */
    private static final EnumMap<Milestone, Long> reached = new EnumMap<>(Milestone.class);
    private static boolean loaded;

    private UsageMilestones() {
    }

    private static SharedPreferences preferences() {
        Context context = PreferenceHolder.context;
        return context == null ? null : context.getSharedPreferences("usage_milestones", Context.MODE_PRIVATE);
    }

    /** Reads the stored milestones once; later calls return at once. */
    public static synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        for (Milestone milestone : Milestone.values()) {
            long at = preferences.getLong(milestone.name(), -1L);
            if (at >= 0L) {
                reached.put(milestone, at);
            }
        }
        loaded = true;
    }

    /** Stores the current time for a milestone not reached before; a reached one keeps its time. */
    public static synchronized void record(Milestone milestone) {
        ensureLoaded();
        if (!loaded || reached.containsKey(milestone)) {
            return;
        }
        long now = System.currentTimeMillis();
        reached.put(milestone, now);
        preferences().edit().putLong(milestone.name(), now).apply();
    }
}
