package unnamed;

/** What a related-passages search starts from. */
public enum SelectionAction {
    /** Text selected on the page or in the reading view. */
    SELECTION
}
