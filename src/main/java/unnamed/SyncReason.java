package unnamed;

/**
 * Why a library sync is asked for: the user asked, the library was opened, or the app's own
 * timer came due. Automatic requests are the ones that may be skipped or throttled.
 */
public enum SyncReason {
    /** The user asked for the sync. */
    MANUAL,
    /** The library was opened with data to sync. */
    LAUNCH,
    /** The delayed request that the app makes by itself. */
    AUTOMATIC
}
