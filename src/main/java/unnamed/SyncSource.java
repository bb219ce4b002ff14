package unnamed;

/** The trigger of a sync as analytics reports it. */
public enum SyncSource {
    MANUAL,
    OPEN,
    BACKGROUND
}
