package unnamed;

/** How a trial start attempt ended. */
public enum TrialOutcome {
    STARTED,
    NEEDS_SIGN_IN,
    FAILED
}
