package unnamed;

/**
 * Lets a paid feature go ahead or opens the paywall for it. state holds the gate refused last (null
 * while none was), for a screen that tells the user why the paywall opened.
 */
public final class FeatureGates {
    /** The Gate refused last, or null. */
    public static final MutableState2 state = StateFactory.newState(null);

    private FeatureGates() {
    }

    /**
     * Whether gate's feature may be used now: with premium access, or while the app entitlement is
     * owned or in trial. Otherwise the gate is kept in state and, unless quiet, the paywall opens
     * for it.
     */
    public static boolean isAllowed(Gate gate, GateReason reason, boolean hasPremiumAccess, boolean quiet) {
        if (FeatureGate.isAvailable(gate, hasPremiumAccess)) {
            return true;
        }
        state.setValue(gate);
        if (!quiet) {
            Paywall.show(null, gate, null);
        }
        return false;
    }
}
