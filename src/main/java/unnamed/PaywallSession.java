package unnamed;

/** One open paywall: what led to it and when it opened, read by Analytics.trackPaywallAction. */
public final class PaywallSession {
    /** The Gate that led to the paywall, or null. */
    public final Object gate;
    /** The PaperVariant the paywall was opened for, or null. */
    public final Object paper;
    /** The context text sent as "context". */
    public final Object context;
    /** The clock time when the paywall opened. */
    public final long openedAtMillis;

    public PaywallSession(Object gate, Object paper, Object context, long openedAtMillis) {
        this.gate = gate;
        this.paper = paper;
        this.context = context;
        this.openedAtMillis = openedAtMillis;
    }
}
