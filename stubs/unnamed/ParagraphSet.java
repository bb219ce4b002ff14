// Stand-in for androidx.compose.ui.text.MultiParagraph under a made-up name: the paragraphs of a
// laid-out text, asked for the character at a packed position. It hands on to nq6.Paragraphs, which
// reaches the real getOffsetForPosition.
package unnamed;

import androidx.compose.ui.text.MultiParagraph;

/** The paragraphs of a laid-out text. */
public final class ParagraphSet {
    private final nq6.Paragraphs paragraphs;

    public ParagraphSet(MultiParagraph paragraphs) {
        this.paragraphs = new nq6.Paragraphs(paragraphs);
    }

    /** The character offset nearest to position (float bits of x high, y low). */
    public int offsetAt(long position) {
        return paragraphs.g(position);
    }
}
