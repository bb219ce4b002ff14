package unnamed;

/** The gated feature a paywall was shown for; key is the value recorded in analytics. */
public enum PaywallGate {
    TRIAL_EXPIRED("trial_expired");

    public final String key;

    PaywallGate(String key) {
        this.key = key;
    }
}
