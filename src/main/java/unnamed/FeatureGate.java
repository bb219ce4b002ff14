package unnamed;

/** Decides whether a paid feature may be used. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /**
     * Asks to use a paid feature on the free tier; true when the action may go ahead. No purchase
     * is known to this gate, so a locked feature stays locked and the answer is false.
     */
    public static boolean request(PaywallFeature feature) {
        return false;
    }

    /**
     * Whether gate's feature may be used: with premium access, or while the app entitlement is
     * owned or in trial.
     */
    public static boolean isAvailable(Gate gate, boolean hasPremiumAccess) {
        return hasPremiumAccess || com.bradania.mendeley.billing.BillingManager.INSTANCE.getEntitlement().isEntitled();
    }
}
