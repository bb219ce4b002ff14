// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical under a made-up name: how a
// column spreads its children along its height. It holds the real arrangement, which the layout
// helpers hand to Compose.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** A vertical arrangement, as a column spreads its children. */
public final class VerticalArrangement {

    /** The real arrangement. */
    final Arrangement.Vertical arrangement;

    VerticalArrangement(Arrangement.Vertical arrangement) {
        this.arrangement = arrangement;
    }
}
