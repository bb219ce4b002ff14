package unnamed;

/** The plan an entitlement stands for: free, a running or expired trial, or owned pro. */
public enum PlanType {
    FREE,
    TRIAL,
    EXPIRED,
    PRO
}
