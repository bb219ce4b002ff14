package unnamed;

/** How a user action ended, as analytics reports it. */
public enum ActionOutcome {
    CANCELLED
}
