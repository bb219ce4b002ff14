package unnamed;

/** What opened the paywall. */
public enum PaywallTrigger {
    SETTINGS,
    SECOND_PAPER,
    TRIAL_EXPIRED
}
