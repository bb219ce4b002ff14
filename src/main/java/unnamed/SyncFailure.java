package unnamed;

/** How a full library sync failed, and whether saved documents are still shown. */
public enum SyncFailure {
    UNREACHABLE_CACHED,
    UNREACHABLE_EMPTY,
    FAILED_CACHED,
    FAILED_EMPTY
}
