package unnamed;

/** The kind of widget a text classification session serves. */
public enum ClassifierKind {
    EDIT_TEXT,
    TEXT_VIEW;
}
