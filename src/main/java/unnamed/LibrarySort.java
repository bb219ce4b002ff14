package unnamed;

/** Order of the library list when the filter has no order of its own. */
public enum LibrarySort {
    TITLE,
    /** Newest added first. */
    ADDED,
    /** Newest year first, then by title. */
    YEAR,
    AUTHOR
}
