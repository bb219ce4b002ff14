package unnamed;

/** Where a user action started, as analytics reports it. */
public enum ActionSource {
    ADD_BUTTON
}
