package unnamed;

/** The paywall's shown state: the gate it was opened for and what opened it. */
public final class Paywall {
    /** The gate of the paywall being shown, or null when none is shown. */
    public static volatile Gate gate;
    /** What opened the paywall being shown, or null. */
    public static volatile PaywallTrigger trigger;
    /** The paper milestone the paywall was opened at, or null. */
    public static volatile PaperMilestone paperStep;
    /** The last sign-in answer on the paywall, a SignInResult, or null. */
    public static final MutableState2 signInResult = StateFactory.mutable(null);
    /** The PurchaseSource of the paywall being shown, or null when none is shown. */
    private static final MutableState2 source = StateFactory.mutable(null);

    private Paywall() {
    }

    /** Shows the paywall for a gate; the purchase screen shows it while source is a PurchaseSource. */
    public static void show(PaywallTrigger shownBy, Gate shownFor, Object shownFrom) {
        trigger = shownBy;
        gate = shownFor;
        source.setValue(shownFrom instanceof PurchaseSource ? shownFrom : null);
    }

    /** Closes the paywall: none is shown afterwards. */
    public static void dismiss() {
        trigger = null;
        gate = null;
        source.setValue(null);
    }

    /** The source of the paywall being shown, or null; read in composition, a change recomposes. */
    public static PurchaseSource currentSource() {
        return (PurchaseSource) source.getValue();
    }
}
