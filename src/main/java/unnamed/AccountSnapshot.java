/*
 * Immutable record of one account's entitlement as seen at serverTimeMillis: whether Pro is owned
 * and its source, an optional trial start, and two second counts. The trial end is the start plus
 * EntitlementInfo.TRIAL_MILLIS, and getExpiresAt reports that end only while Pro is not owned.
 * equals, hashCode and toString cover all seven fields, so two snapshots taken at different server
 * times are never equal.
 */
package unnamed;

public final class AccountSnapshot {
    public final String userId;
    public final long serverTimeMillis;
    public final boolean proOwned;
    public final String proSource;
    public final Long trialStartedAtMillis;
    public final long cacheTtlSeconds;
    public final long offlineGraceSeconds;

    public AccountSnapshot(String userId, long serverTimeMillis, boolean proOwned, String proSource, Long trialStartedAtMillis, long cacheTtlSeconds, long offlineGraceSeconds) {
        this.userId = userId;
        this.serverTimeMillis = serverTimeMillis;
        this.proOwned = proOwned;
        this.proSource = proSource;
        this.trialStartedAtMillis = trialStartedAtMillis;
        this.cacheTtlSeconds = cacheTtlSeconds;
        this.offlineGraceSeconds = offlineGraceSeconds;
    }

    /** Whether the account owns Pro. */
    public boolean getPro() {
        return proOwned;
    }

    /** When the account's trial ends, or null when it never started one. */
    public Long getTrial() {
        // Adds EntitlementInfo.TRIAL_MILLIS to the stored start, so a start of 5,000 ms ends at
        // 5,000 + TRIAL_MILLIS; a null start returns null before the Long is unboxed for the
        // addition.
        return trialStartedAtMillis == null ? null : trialStartedAtMillis + EntitlementInfo.TRIAL_MILLIS;
    }

    /** When this entitlement runs out: the trial's end, or null when Pro is owned or no trial runs. */
    public Long getExpiresAt() {
        // Owned Pro wins over a trial: with proOwned true this is null even when a trial start is
        // stored.
        return proOwned ? null : getTrial();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSnapshot)) {
            return false;
        }
        AccountSnapshot accountSnapshot = (AccountSnapshot) obj;
        // userId is dereferenced here and in hashCode, so it must be non-null; the nullable
        // proSource and trialStartedAtMillis go through rh2.b instead.
        if (!this.userId.equals(accountSnapshot.userId) || this.serverTimeMillis != accountSnapshot.serverTimeMillis || this.proOwned != accountSnapshot.proOwned) {
            return false;
        }
        if (!rh2.b(this.proSource, accountSnapshot.proSource)) {
            return false;
        }
        if (!rh2.b(this.trialStartedAtMillis, accountSnapshot.trialStartedAtMillis)) {
            return false;
        }
        return this.cacheTtlSeconds == accountSnapshot.cacheTtlSeconds && this.offlineGraceSeconds == accountSnapshot.offlineGraceSeconds;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps; a null proSource or trialStartedAtMillis contributes 0.
        int b = bz6.h(FormatUtils.b(this.serverTimeMillis, this.userId.hashCode() * 31, 31), 31, this.proOwned);
        String source = this.proSource;
        int hashCode = (b + (source == null ? 0 : source.hashCode())) * 31;
        Long trialStarted = this.trialStartedAtMillis;
        return Long.hashCode(this.offlineGraceSeconds) + FormatUtils.b(this.cacheTtlSeconds, (hashCode + (trialStarted != null ? trialStarted.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Snapshot(userId=" + this.userId + ", serverTimeMillis=" + this.serverTimeMillis + ", proOwned=" + this.proOwned
                + ", proSource=" + this.proSource + ", trialStartedAtMillis=" + this.trialStartedAtMillis
                + ", cacheTtlSeconds=" + this.cacheTtlSeconds + ", offlineGraceSeconds=" + this.offlineGraceSeconds + ")";
    }
}
