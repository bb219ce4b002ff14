package unnamed;

/** The fused app entitlement: the server's trial end, pro ownership and the clock it was read at. */
public final class AppEntitlement {
    public final Long trialEndsAt;
    public final boolean ownsPro;
    public final EntitlementStatus status;

    /** Free: no trial, no pro. */
    public AppEntitlement() {
        this(null, false, true, System.currentTimeMillis());
    }

    /** A trial counts only while the clock is trusted and before its end; otherwise it is expired. */
    public AppEntitlement(Long trialEndsAt, boolean ownsPro, boolean trusted, long nowMillis) {
        this.trialEndsAt = trialEndsAt;
        this.ownsPro = ownsPro;
        if (ownsPro) {
            status = EntitlementStatus.Owned.INSTANCE;
        } else if (trialEndsAt == null) {
            status = EntitlementStatus.Free.INSTANCE;
        } else if (trusted && nowMillis < trialEndsAt) {
            status = new EntitlementStatus.Trial(trialEndsAt);
        } else {
            status = EntitlementStatus.Expired.INSTANCE;
        }
    }

    /** True while pro is owned or a trial runs. */
    public boolean isEntitled() {
        return status == EntitlementStatus.Owned.INSTANCE || status instanceof EntitlementStatus.Trial;
    }

    /** Whether the paid features are open: the same as isEntitled. */
    public boolean isPremium() {
        return isEntitled();
    }

    /** The plan that the status stands for. */
    public PlanType plan() {
        if (status == EntitlementStatus.Owned.INSTANCE) {
            return PlanType.PRO;
        }
        if (status instanceof EntitlementStatus.Trial) {
            return PlanType.TRIAL;
        }
        return status == EntitlementStatus.Expired.INSTANCE ? PlanType.EXPIRED : PlanType.FREE;
    }
}
