package unnamed;

/** A feature whose control carries a hint dot until the user has seen it. */
public enum FeatureHint {
    /** The header's search across the libraries. */
    CROSS_SEARCH,
    /** The setting of the folder that notes are exported to. */
    NOTES_FOLDER,
    /** The reader's ink tools. */
    TRY_INK,
    /** The figures of the reading mode, opened from links in the text. */
    READING_MODE_FIGURES,
    /** The reader's figure panel. */
    FIGURE_PANEL,
    /** The reader's basic tools, such as placing a sticky note. */
    READER_BASICS,
    /** Dragging a sticky note to move it. */
    STICKY_MOVE
}
