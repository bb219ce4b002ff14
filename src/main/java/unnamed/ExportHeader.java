package unnamed;

/** The head of a reading-mode report: the user's text and the session's detail level. */
public final class ExportHeader {
    public final String text;
    public final int level;

    public ExportHeader(String text, int level) {
        this.text = text;
        this.level = level;
    }
}
