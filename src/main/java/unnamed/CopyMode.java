package unnamed;

/** How the reader's copy actions copy a citation. */
public enum CopyMode {
    /** The citation with the page it stands on. */
    COPY_WITH_PAGE
}
