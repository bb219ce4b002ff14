package unnamed;

/** The paywall's shown state: the gate it was opened for and what opened it. */
public final class Paywall {
    /** The gate of the paywall being shown, or null when none is shown. */
    public static volatile Gate gate;
    private static volatile PaywallTrigger trigger;

    private Paywall() {
    }

    /** Shows the paywall for a gate. */
    public static void show(PaywallTrigger shownBy, Gate shownFor, Object source) {
        trigger = shownBy;
        gate = shownFor;
    }

    /** Closes the paywall: none is shown afterwards. */
    public static void dismiss() {
        trigger = null;
        gate = null;
    }
}
