// Stand-in for androidx.compose.foundation's GlowEdgeEffectCompat under a made-up name: the glow
// edge effect used below API 31.
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/** The glow edge effect of the platforms before API 31. */
public final class LegacyEdgeEffect extends EdgeEffect {

    public LegacyEdgeEffect(Context context) {
        super(context);
    }
}
