package unnamed;

/**
 * Once-a-day send markers for Analytics, kept in PurchaseState.prefs. Analytics also locks on
 * this object while it reads and clears the purchase bookkeeping.
 */
public final class SendFlags {
    private static final long DAY_MILLIS = 86400000L;

    /**
     * True when the event marked by key was not sent in the last day, and then records now as
     * its last send. False without purchase preferences, so nothing is sent before they exist.
     */
    public synchronized boolean hasFlag(String key) {
        PurchasePrefs prefs = PurchaseState.prefs;
        if (prefs == null) {
            return false;
        }
        long now = ((Number) PurchaseState.clock.invoke()).longValue();
        Long last = prefs.get(key);
        if (last != null && now - last.longValue() < DAY_MILLIS && now >= last.longValue()) {
            return false;
        }
        prefs.set(key, Long.valueOf(now));
        return true;
    }
}
