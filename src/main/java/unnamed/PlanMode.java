package unnamed;

/** How the current plan is held, as PlanStateTracker reads it from the link token. */
public enum PlanMode {
    /** A redeemed code. */
    CODE,
    /** A read token of this device ("jws" or "device"). */
    DEVICE,
    /** A read token of an account. */
    ACCOUNT,
    /** A token of any other scope: the family plan. */
    FAMILY
}
