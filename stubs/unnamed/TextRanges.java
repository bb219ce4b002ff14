// Stand-in for androidx.compose.ui.text.TextRange.Companion under a made-up name: the empty range at
// offset 0 (TextRange.Zero), whose start and end are both 0.
package unnamed;

/** Text range constants. */
public final class TextRanges {

    /** The start (and end) offset of TextRange.Zero. */
    public static final int emptyRange = 0;

    private TextRanges() {
    }
}
