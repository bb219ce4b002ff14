/*
 * Buckets the time since install and sends each first-use milestone at most once per stored prefs.
 * The install time is stored by the first daysSinceInstall call that finds prefs, so that call
 * reports "0". Both methods read and write prefs while holding the PurchaseState.flags lock. With
 * no prefs, nothing is stored: daysSinceInstall always reports "0" and record sends nothing.
 */
package unnamed;

import java.util.Collections;

/** Days since install, and the first-use milestones that are each sent once. */
public final class InstallDays {
    private static final String INSTALLED_AT = "bradania.analytics.installedAt";
    private static final String FIRST_USE = "bradania.analytics.firstUse.";

    public static final InstallDays instance = new InstallDays();

    private InstallDays() {
    }

    /** The days since install, bucketed as "0", "1-3", "4-7", "8-14", "15-30" or "31+". */
    public static String daysSinceInstall() {
        long now = ((Number) PurchaseState.clock.invoke()).longValue();
        // Starts at now, so a first call, or a call with no prefs, gives zero days.
        long installedAt = now;
        PurchasePrefs prefs = PurchaseState.prefs;
        if (prefs != null) {
            synchronized (PurchaseState.flags) {
                Long stored = prefs.get(INSTALLED_AT);
                if (stored == null) {
                    prefs.set(INSTALLED_AT, Long.valueOf(now));
                } else {
                    installedAt = stored.longValue();
                }
            }
        }
        // Math.max keeps a clock earlier than the stored time at zero days. Dividing by
        // milliseconds per day rounds down, so 36 hours gives 1 day, which is "1-3".
        long days = Math.max(0L, now - installedAt) / 86400000L;
        return days < 1 ? "0" : days <= 3 ? "1-3" : days <= 7 ? "4-7" : days <= 14 ? "8-14" : days <= 30 ? "15-30" : "31+";
    }

    /** Sends the milestone's event the first time it is reached; later calls do nothing. */
    public void record(FirstUseEvent event) {
        PurchasePrefs prefs = PurchaseState.prefs;
        if (prefs == null) {
            return;
        }
        String key = FIRST_USE + event.name();
        synchronized (PurchaseState.flags) {
            if (prefs.get(key) != null) {
                return;
            }
            // The key is stored inside the lock before the event is sent, so calls racing on the
            // same milestone send it only once.
            prefs.set(key, (Long) PurchaseState.clock.invoke());
        }
        // The lock is released before this call, and daysSinceInstall takes it again.
        Analytics.sendEvent(event.eventName, Collections.singletonMap("days_since_install", daysSinceInstall()), null);
    }
}
