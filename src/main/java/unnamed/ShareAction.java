package unnamed;

/** What sharing a place in a document hands out; a link to the notes is the default. */
public enum ShareAction {
    NOTES_LINK
}
