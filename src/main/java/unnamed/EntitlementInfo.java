package unnamed;

/** What the store says about the pro purchase and the trial, judged at one moment. */
public final class EntitlementInfo {
    public static final long TRIAL_MILLIS = 14L * 86400000L;

    /** When the trial started; null when it never did. */
    public final Long ownedSince;
    /** Whether the pro product is owned. */
    public final boolean owned;
    /** Whether a trial can still be started. */
    public final boolean trialEligible;
    /** The moment this entitlement is judged at. */
    private final long now;

    public EntitlementInfo(Long ownedSince, boolean owned, boolean trialEligible, long now) {
        this.ownedSince = ownedSince;
        this.owned = owned;
        this.trialEligible = trialEligible;
        this.now = now;
    }

    /**
     * The app entitlement as judged at now. The trial start is its end less the trial length, and
     * only a status that is a running trial gives one: an expired trial or an untrusted clock
     * leaves no start, so no trial can be judged active from it.
     */
    public static EntitlementInfo of(AppEntitlement entitlement, long now) {
        Long trialStart = null;
        if (entitlement.status instanceof EntitlementStatus.Trial) {
            trialStart = ((EntitlementStatus.Trial) entitlement.status).getEndsAt() - TRIAL_MILLIS;
        }
        boolean trialEligible = entitlement.trialEndsAt == null && !entitlement.ownsPro;
        return new EntitlementInfo(trialStart, entitlement.ownsPro, trialEligible, now);
    }

    /**
     * The trial's state at now: TrialActive with the whole days left while the 14 days run,
     * TrialMarker.first when the product is owned, TrialMarker.second when no trial started and
     * TrialMarker.third once the trial is over.
     */
    public TrialState trialState() {
        if (owned) {
            return TrialMarker.first;
        }
        if (ownedSince == null) {
            return TrialMarker.second;
        }
        long elapsed = Math.max(0L, now - ownedSince.longValue());
        if (elapsed >= TRIAL_MILLIS) {
            return TrialMarker.third;
        }
        return new TrialActive((int) ((TRIAL_MILLIS - elapsed + 86400000L - 1) / 86400000L));
    }
}
