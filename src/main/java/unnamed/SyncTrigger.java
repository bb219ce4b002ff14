package unnamed;

/** What asked for a library sync. */
public enum SyncTrigger {
    /** The user asked, for example by pulling to refresh. */
    MANUAL,
    /** The library screen opened. */
    LAUNCH,
    /** A scheduled retry or resume. */
    AUTOMATIC
}
