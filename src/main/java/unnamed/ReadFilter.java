package unnamed;

/**
 * Reading status shown in the library list. LibraryViewModel.matchesFilter branches on the
 * ordinal, so the order of the constants matters.
 */
public enum ReadFilter {
    ALL,
    /** Documents not marked read. */
    UNREAD,
    /** Unread documents with reading progress. */
    IN_PROGRESS,
    /** Documents marked read. */
    READ
}
