package unnamed;

import kotlin.jvm.functions.Function0;

/** The purchase-side state that Analytics reads for its purchase and trial events. */
public final class PurchaseState {
    /** Current time in milliseconds, replaceable in tests. */
    public static volatile Function0<Long> clock = () -> System.currentTimeMillis();

    /** Set once billing has started; until then no entitlement is looked up. */
    public static volatile Object billingStarted;

    /** The purchase bookkeeping; null until it is opened. */
    public static volatile PurchasePrefs prefs;

    /** Once-a-day send markers, and the lock around purchase bookkeeping. */
    public static final SendFlags flags = new SendFlags();

    /** Whether purchase events are tracked at all. */
    public static volatile Function0<Boolean> enabled = () -> Boolean.FALSE;

    /** The paywall now open, or null; read and cleared under flags. */
    public static PaywallSession paywallSession;

    private PurchaseState() {
    }
}
