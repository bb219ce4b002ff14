// Stand-in for the arrangements of androidx.compose.foundation.layout.Arrangement under a made-up
// name: the ones the Java rows and columns pass to their measure policies. The horizontal ones are
// the real objects; the vertical one is held in a VerticalArrangement.Real.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements of row and column children. */
public final class Arrangements {

    /** Arrangement.Start: row children packed at the start, a row's default. */
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();

    /** Same as rowStart. */
    public static final Arrangement.Horizontal START = rowStart;

    /** Same as rowStart. */
    public static final Arrangement.Horizontal start = rowStart;

    /** Same as rowStart. */
    public static final Arrangement.Horizontal rowArrangement = rowStart;

    /** Arrangement.Center: row children packed in the middle. */
    public static final Arrangement.Horizontal rowCenter = Arrangement.INSTANCE.getCenter();

    /** Arrangement.SpaceBetween: row children spread with the free space between them. */
    public static final Arrangement.Horizontal spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    /** Arrangement.Top: column children packed at the top, a column's default. */
    public static final VerticalArrangement columnTop = new VerticalArrangement.Real(Arrangement.INSTANCE.getTop());

    /** Same as columnTop. */
    public static final VerticalArrangement top = columnTop;

    private Arrangements() {
    }
}
