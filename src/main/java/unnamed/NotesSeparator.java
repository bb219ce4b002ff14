package unnamed;

/** The item of a parsed manuscript that stands between the text and its notes. */
public final class NotesSeparator {
    public static final NotesSeparator INSTANCE = new NotesSeparator();

    private NotesSeparator() {
    }

    @Override
    public String toString() {
        return "NotesSeparator";
    }
}
