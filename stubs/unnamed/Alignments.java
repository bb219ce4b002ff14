// Stand-in for the alignments of androidx.compose.ui.Alignment.Companion under a made-up name: the
// ones the Java rows and columns pass to their measure policies.
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignments of row and column children. */
public final class Alignments {

    /** Alignment.CenterVertically: row children centred across the row's height. */
    public static final VerticalAlign rowVertical = new VerticalAlign(Alignment.Companion.getCenterVertically());

    /** Same as rowVertical. */
    public static final VerticalAlign CENTER_VERTICALLY = rowVertical;

    /** Alignment.Start: column children at the start edge, a column's default. */
    public static final HorizontalAlign columnHorizontal = new HorizontalAlign(Alignment.Companion.getStart());

    private Alignments() {
    }
}
