package unnamed;

/** One piece of a TextRun: its text and whether it is set in italics. */
public final class TextSpan {
    public final String text;
    public final boolean italic;

    public TextSpan(String text, boolean italic) {
        this.text = text;
        this.italic = italic;
    }

    /** A span like span, with text in place of its text. */
    public static TextSpan withText(TextSpan span, String text) {
        return new TextSpan(text, span.italic);
    }
}
