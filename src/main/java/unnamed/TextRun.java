package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A run of text with the style it is set in: the pieces that quotes and citations are built from. */
public final class TextRun {
    /** The run's style as its builders give it (14 for plain text). */
    public final int style;
    public final String text;
    /** Whether the run is set in italics. */
    public final boolean italic;
    /** The run's pieces, each plain or in italics; text is theirs joined. */
    public final List<TextSpan> spans;

    public TextRun(int style, String text, boolean italic) {
        this.style = style;
        this.text = text;
        this.italic = italic;
        this.spans = Collections.singletonList(new TextSpan(text, italic));
    }

    /**
     * A plain-style run of text, in italics when styled. Spacing is a matter for the one who joins
     * runs, so spaced and the last flag are not kept.
     */
    public TextRun(String text, boolean styled, boolean spaced, boolean unused) {
        this(14, text, styled);
    }

    /** A plain-style run of spans, in italics as a whole when every span is. */
    public TextRun(List<TextSpan> spans) {
        this(14, spans);
    }

    private TextRun(int style, List<TextSpan> spans) {
        StringBuilder all = new StringBuilder();
        boolean allItalic = !spans.isEmpty();
        for (TextSpan span : spans) {
            all.append(span.text);
            allItalic &= span.italic;
        }
        this.style = style;
        this.text = all.toString();
        this.italic = allItalic;
        this.spans = spans;
    }

    /** An empty plain run. */
    public TextRun() {
        this(14, "", false);
    }

    /** This run with more text at its end, in the same style. */
    public TextRun append(String more) {
        return concat(new TextRun(style, more, italic));
    }

    /** This run followed by other's spans, in this run's style. */
    public TextRun concat(TextRun other) {
        List<TextSpan> all = new ArrayList<>(spans);
        all.addAll(other.spans);
        return new TextRun(style, all);
    }

    /** The run's text, without its styles. */
    @Override
    public String toString() {
        return text;
    }
}
