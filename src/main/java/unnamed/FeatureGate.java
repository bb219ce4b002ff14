package unnamed;

/** Decides whether a paid feature may be used. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /**
     * Asks to use a paid feature on the free tier; true when the action may go ahead. No purchase
     * is known to this gate, so it shows the paywall for the feature and the answer is false.
     */
    public static boolean request(PaywallFeature feature) {
        switch (feature) {
            case SECOND_PAPER:
                Paywall.show(PaywallTrigger.SECOND_PAPER, null, PurchaseSource.SECOND_PAPER);
                break;
            case ADD_PDF_TO_MENDELEY:
                Paywall.show(null, null, PurchaseSource.LOCAL_IMPORT);
                break;
            case LIBRARY_SYNC:
                Paywall.show(null, null, PurchaseSource.LIBRARY_SYNC);
                break;
            default:
                Paywall.show(null, null, PurchaseSource.DOWNLOAD);
                break;
        }
        return false;
    }

    /**
     * Whether gate's feature may be used: with premium access, or while the app entitlement is
     * owned or in trial.
     */
    public static boolean isAvailable(Gate gate, boolean hasPremiumAccess) {
        return hasPremiumAccess || com.bradania.mendeley.billing.BillingManager.INSTANCE.getEntitlement().isEntitled();
    }

    /** Shows content of a reader feature under modifier. */
    public static void gated(Feature feature, xk3 modifier, boolean unused, um0 content, cx1 composer, int changed, int defaults) {
        ReaderPanels.box(modifier, content, composer);
    }
}
