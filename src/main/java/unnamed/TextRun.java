package unnamed;

/** A run of text with the style it is set in: the pieces that quotes and citations are built from. */
public final class TextRun {
    /** The run's style as its builders give it (14 for plain text). */
    public final int style;
    public final String text;
    /** Whether the run is set in italics. */
    public final boolean italic;

    public TextRun(int style, String text, boolean italic) {
        this.style = style;
        this.text = text;
        this.italic = italic;
    }

    /** An empty plain run. */
    public TextRun() {
        this(14, "", false);
    }

    /** This run with more text at its end, in the same style. */
    public TextRun append(String more) {
        return new TextRun(style, text + more, italic);
    }
}
