// Stand-in for androidx.compose.foundation's EdgeEffectCompat API 31 helpers under a made-up name:
// the stretch edge effect that Android 12 brought, made and read through its API 31 members.
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/** Edge effect calls that exist from API 31 on. */
public final class Api31Edge {

    private Api31Edge() {
    }

    /** A new edge effect of the platform's default (stretch) kind. */
    public static EdgeEffect create(Context context) {
        return new EdgeEffect(context, null);
    }

    /** How far the effect is pulled out, from 0 up. */
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
