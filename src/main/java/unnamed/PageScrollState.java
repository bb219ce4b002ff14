package unnamed;

import androidx.compose.foundation.ScrollState;

/** The scroll position of the second reader screen's page card. */
public final class PageScrollState {
    public final vt5 scroll = new vt5(new ScrollState(0));
}
