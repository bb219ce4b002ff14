// The rulers a badge is kept inside: end is the vertical line its right edge may not pass, start
// the horizontal line its top may not rise above. A layout that knows the window's bounds provides
// them; without one the badge is not held back.
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.VerticalRuler;

/** The bounds a badge is kept inside. */
public final class AlignmentEdges {
    public static final VerticalRuler end = new VerticalRuler();
    public static final HorizontalRuler start = new HorizontalRuler();

    private AlignmentEdges() {
    }
}
