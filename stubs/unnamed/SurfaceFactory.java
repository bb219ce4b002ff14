// Stand-in for a material icon getter under a made-up name: the icon of the theme picker's row.
// The served material-icons-core has no palette icon; Icons.Filled.Star
// (androidx.compose.material.icons.filled.StarKt) takes its place.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;

/** The theme icon. */
public final class SurfaceFactory {

    private SurfaceFactory() {
    }

    /** The icon drawn before the theme's name. */
    public static BoxHost create() {
        return new BoxHost(StarKt.getStar(Icons.Filled.INSTANCE));
    }

    /** The same icon, as the FAQ's research-themes entry shows it. */
    public static BoxHost themesIcon() {
        return create();
    }
}
