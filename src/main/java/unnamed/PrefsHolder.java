package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The "recent_papers" preferences: ids of the papers opened last, newest first, stored as one
 * comma-separated string under "recentIds".
 */
public final class PrefsHolder {
    /** The preferences; null until load() first finds the application context. */
    public static volatile SharedPreferences preferences;

    private PrefsHolder() {
    }

    /** The ids of the papers opened last. */
    public static final class Recent {
        public final List<String> recentIds;

        public Recent(List<String> recentIds) {
            this.recentIds = recentIds;
        }
    }

    /** Reads the stored ids; empty while the application context is not handed over yet. */
    public static Recent load() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            Context context = PreferenceHolder.context;
            if (context == null) {
                return new Recent(new ArrayList<>());
            }
            prefs = context.getSharedPreferences("recent_papers", Context.MODE_PRIVATE);
            preferences = prefs;
        }
        ArrayList<String> ids = new ArrayList<>();
        String stored = prefs.getString("recentIds", null);
        if (stored != null) {
            for (String id : stored.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return new Recent(ids);
    }
}
