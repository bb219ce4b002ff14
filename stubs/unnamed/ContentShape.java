// Stand-in for androidx.compose.ui.window.PopupProperties under a made-up name: the popup window
// properties of a drop-down menu (ContentScreen.render). PopupProperties is final, so this wraps
// the real one.
package unnamed;

import androidx.compose.ui.window.PopupProperties;

/** The popup properties of a menu. */
public final class ContentShape {

    /** The real properties. */
    public final PopupProperties properties;

    public ContentShape(PopupProperties properties) {
        this.properties = properties;
    }
}
