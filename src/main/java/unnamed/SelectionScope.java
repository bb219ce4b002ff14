package unnamed;

/** Which papers an action takes: none, the selected papers, or the papers of the selected folder. */
public enum SelectionScope {
    NONE,
    SELECTION,
    FOLDER
}
