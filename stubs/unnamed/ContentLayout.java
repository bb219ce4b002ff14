// Stand-in for androidx.compose.foundation.ScrollState under a made-up name: the scroll state of a
// drop-down menu's column (ContentScreen.render). ScrollState is final, so this wraps the real one.
package unnamed;

import androidx.compose.foundation.ScrollState;

/** The scroll state of a menu. */
public final class ContentLayout {

    /** The real scroll state. */
    public final ScrollState state;

    public ContentLayout(ScrollState state) {
        this.state = state;
    }
}
