package unnamed;

/** A paid feature that FeatureAccess allows or refuses. */
public enum Feature {
    /** Opening the reader with two panes by default. */
    DEFAULT_TWO_PANES,
    /** Downloading every paper of the library that has no local copy. */
    BULK_DOWNLOAD,
    /** Reading an equation of a page as LaTeX, shown over the page. */
    FORMULA_LATEX,
    /** The banner over the citation picked on a page. */
    CITATIONS,
    /** Ink drawn on the blocks of the reading view. */
    INK,
    /** The quick action rail of the second reader screen. */
    READER_BASICS,
    /** The handwriting sync of the second reader screen. */
    HANDWRITING_SYNC,
    /** The reading mode button of the second reader screen. */
    READING_MODE
}
