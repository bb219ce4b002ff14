// Stand-in for androidx.compose.foundation.ScrollState under its minified name: it holds the real
// state (final in Compose).
package unnamed;

import androidx.compose.foundation.ScrollState;

/** A scroll position. */
public final class vt5 {
    /** The real state. */
    public final ScrollState state;

    public vt5(ScrollState state) {
        this.state = state;
    }
}
