package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.HashSet;
import java.util.Set;

/** App preferences for cite tallies and opened store notices. */
public final class Preferences {
    private static final String FILE = "bradania_prefs";
    private static final String OPENED = "notices.opened";
    private static final String DISMISSED = "notices.dismissed";

    /** The preferences; null until the app context is known. */
    public static volatile SharedPreferences prefs;

    /** Bumped whenever a notice is marked opened, so notice lists recompute. */
    public static final MutableState<Integer> revision = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    /** How long a shown family notice keeps showing: three days. */
    public static final long displayWindowMillis = 3L * 24L * 60L * 60L * 1000L;

    /** The least time between the first showings of two family notices: seven days. */
    public static final long minIntervalMillis = 7L * 24L * 60L * 60L * 1000L;

    private Preferences() {
    }

    private static SharedPreferences open() {
        SharedPreferences p = prefs;
        Context context = PreferenceHolder.context;
        if (p == null && context != null) {
            p = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
            prefs = p;
        }
        return p;
    }

    /** The preferences, opened on first use; null until the app context is known. */
    public static SharedPreferences store() {
        return open();
    }

    /** Adds one to the tally of the given cite action. */
    public static void recordCiteAction(CiteAction action) {
        SharedPreferences p = open();
        if (p == null) {
            return;
        }
        synchronized (Preferences.class) {
            String key = "cite." + action.name();
            p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
        }
    }

    /** Marks the notice with the given id as dismissed, so it is not shown again. */
    public static void dismiss(String id) {
        SharedPreferences p = open();
        if (p != null) {
            synchronized (Preferences.class) {
                Set<String> dismissed = new HashSet<>(p.getStringSet(DISMISSED, new HashSet<>()));
                dismissed.add(id);
                p.edit().putStringSet(DISMISSED, dismissed).putBoolean("notice.closed." + id, true).apply();
            }
        }
        revision.setValue(revision.getValue() + 1);
    }

    /** Marks the notice with the given id as opened. */
    public static void markOpened(String id) {
        SharedPreferences p = open();
        if (p != null) {
            synchronized (Preferences.class) {
                Set<String> opened = new HashSet<>(p.getStringSet(OPENED, new HashSet<>()));
                opened.add(id);
                p.edit().putStringSet(OPENED, opened).apply();
            }
        }
        revision.setValue(revision.getValue() + 1);
    }
}
