/*
 * Holds one cached entitlement result as an immutable value: whether the pro tier is owned, where
 * that ownership comes from, an optional trial start, and four timing numbers. Every field is
 * final and set only by the constructor. equals, hashCode and toString all read the same seven
 * fields, so two entries built from the same arguments compare equal.
 */
package unnamed;

public final class CachedEntitlement {
    public final boolean proOwned;
    public final String proSource;
    /**
     * Boxed so it can be null when no trial start is given; hashCode counts a null here, or a null
     * proSource, as 0.
     */
    public final Long trialStartedAtMillis;
    /**
     * These four numbers are stored exactly as passed in. Nothing in this class compares them with
     * a clock or converts between the seconds and milliseconds the names suggest.
     */
    public final long fetchedAtMillis;
    public final long serverTimeMillis;
    public final long cacheTtlSeconds;
    public final long offlineGraceSeconds;

    public CachedEntitlement(boolean proOwned, String proSource, Long trialStartedAtMillis,
                             long fetchedAtMillis, long serverTimeMillis,
                             long cacheTtlSeconds, long offlineGraceSeconds) {
        this.proOwned = proOwned;
        this.proSource = proSource;
        this.trialStartedAtMillis = trialStartedAtMillis;
        this.fetchedAtMillis = fetchedAtMillis;
        this.serverTimeMillis = serverTimeMillis;
        this.cacheTtlSeconds = cacheTtlSeconds;
        this.offlineGraceSeconds = offlineGraceSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedEntitlement)) return false;
        CachedEntitlement entry = (CachedEntitlement) other;
        return proOwned == entry.proOwned
                && EqualityUtils.areEqual(proSource, entry.proSource)
                && EqualityUtils.areEqual(trialStartedAtMillis, entry.trialStartedAtMillis)
                && fetchedAtMillis == entry.fetchedAtMillis
                && serverTimeMillis == entry.serverTimeMillis
                && cacheTtlSeconds == entry.cacheTtlSeconds
                && offlineGraceSeconds == entry.offlineGraceSeconds;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and then multiplies by 31. For example, proOwned true
        // gives 1231 * 31 = 38161 before the hash of proSource is added.
        int result = Boolean.hashCode(proOwned) * 31;
        result = (result + (proSource == null ? 0 : proSource.hashCode())) * 31;
        result = (result + (trialStartedAtMillis == null ? 0 : trialStartedAtMillis.hashCode())) * 31;
        result = FormatUtils.mixLong(fetchedAtMillis, result, 31);
        result = FormatUtils.mixLong(serverTimeMillis, result, 31);
        result = FormatUtils.mixLong(cacheTtlSeconds, result, 31);
        // The last field is added without a final multiply by 31.
        return Long.hashCode(offlineGraceSeconds) + result;
    }

    @Override
    public String toString() {
        // Prints under the label Entry, not the class name.
        return "Entry(proOwned=" + proOwned
                + ", proSource=" + proSource
                + ", trialStartedAtMillis=" + trialStartedAtMillis
                + ", fetchedAtMillis=" + fetchedAtMillis
                + ", serverTimeMillis=" + serverTimeMillis
                + ", cacheTtlSeconds=" + cacheTtlSeconds
                + ", offlineGraceSeconds=" + offlineGraceSeconds
                + ")";
    }
}
