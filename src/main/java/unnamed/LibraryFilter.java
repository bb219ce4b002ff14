package unnamed;

/**
 * Which part of the library the list shows. LibraryViewModel.matchesLibraryFilter branches on the
 * ordinal, so the order of the constants matters.
 */
public enum LibraryFilter {
    ALL,
    /** Added within the last 14 days. */
    RECENT_ADDED,
    /** Unread documents that have a local copy (the document sync's synced ids). */
    UNREAD,
    /** Unread documents with reading progress. */
    IN_PROGRESS,
    /** Documents opened before, most recent first. */
    RECENT_READ,
    FAVORITES,
    FLAGGED,
    /** Documents in no folder, once every folder's memberships are loaded. */
    UNSORTED,
    /** Documents that share a duplicate key with another one. */
    DUPLICATES,
    /** The trash list instead of the library. */
    TRASH,
    /** Documents whose annotations are not synced yet. */
    ANNOTATIONS_PENDING,
    /** Read documents not cited yet; the drawer lists it only while citations are on. */
    READ_NOT_CITED
}
