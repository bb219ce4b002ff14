package unnamed;

/** The panes of the reader's layout, in their default order from left to right. */
public enum ReaderPane {
    /** The document's pages. */
    MAIN,
    /** The figures and tables of the paper. */
    FIGURE,
    /** The sidebar: page thumbnails, outline and annotations. */
    SIDEBAR,
    /** The research themes column. */
    THEME,
    /** The open manuscript. */
    MANUSCRIPT
}
