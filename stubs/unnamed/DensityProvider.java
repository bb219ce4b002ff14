// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams under a made-up name (what a draw
// cache is built for: size, layout direction and density; Compose's getters are mangled, so this is
// the app's copy with plain names), and for Compose's Density(Context) factory as `of`.
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** The parameters a drawing is prepared for. */
public interface DensityProvider {

    /** The density to draw with. */
    ScreenDensity density();

    /** The layout direction to draw in. */
    LayoutDirection getLayoutDirection();

    /** The size to draw in, packed as Compose's Size (float bits of width high, height low). */
    long intrinsicSize();

    /** The density of the context's display and its font scale. */
    static ScreenDensity of(Context context) {
        Density density = AndroidDensity_androidKt.Density(context);
        return new FixedDensity(density.getDensity(), density.getFontScale());
    }
}
