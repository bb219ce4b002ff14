package unnamed;

import java.util.List;

/**
 * A block as found on the PDF's pages: its type ("paragraph", "heading", ...), its text, and the
 * line spans it covers, in reading order.
 */
public final class MatchedBlock {
    public final String type;
    public final String text;
    public final List<MatchedSpan> spans;

    public MatchedBlock(String type, String text, List<MatchedSpan> spans) {
        this.type = type;
        this.text = text;
        this.spans = spans;
    }
}
