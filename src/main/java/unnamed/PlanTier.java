package unnamed;

/** The plan a purchase is for, or an account is on. */
public enum PlanTier {
    PAID,
    STUDENT,
    FAMILY
}
