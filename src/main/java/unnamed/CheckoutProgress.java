package unnamed;

/** The checkout step in progress, shown while billing works. */
public enum CheckoutProgress {
    OPENING_CHECKOUT,
    RESTORING,
    STARTING_TRIAL
}
