package unnamed;

import android.content.SharedPreferences;

/** Device-local billing cache, and a clock read that notices the clock being set back. */
public final class DeviceCache {
    /** The cache's preferences, set at start; null before. */
    public static volatile SharedPreferences prefs;

    private DeviceCache() {
    }

    /** A clock reading: the time used, and whether the device clock can be trusted. */
    public static final class Clock {
        public final long nowMillis;
        public final boolean trusted;

        Clock(long nowMillis, boolean trusted) {
            this.nowMillis = nowMillis;
            this.trusted = trusted;
        }
    }

    /** Reads the clock; a time before the latest one seen is untrusted and the latest is used. */
    public static synchronized Clock read(long nowMillis) {
        SharedPreferences store = prefs;
        if (store == null) {
            return new Clock(nowMillis, true);
        }
        long lastSeen = store.getLong("clock.lastSeen", 0L);
        if (nowMillis < lastSeen) {
            return new Clock(lastSeen, false);
        }
        store.edit().putLong("clock.lastSeen", nowMillis).apply();
        return new Clock(nowMillis, true);
    }
}
