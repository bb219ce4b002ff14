package unnamed;

/** A note by its id and content; the notes export names it "note-" and the id. */
public final class Note {
    public String id;
    public String content;
}
