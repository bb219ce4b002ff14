package unnamed;

import java.util.List;

/** Joined text of several blocks and, for each block, where it lies in that text (BlockSpan). */
public final class TextWithSpans {
    public final String text;
    public final List spans;

    public TextWithSpans(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }
}
