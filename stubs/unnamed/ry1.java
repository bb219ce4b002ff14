// Stand-in for androidx.glance.GlanceModifier.Companion under a minified name: the empty modifier.
package unnamed;

import androidx.glance.GlanceModifier;

/** The empty Glance modifier. */
public final class ry1 {
    public static final ty1 a = new ty1(GlanceModifier.Companion);

    private ry1() {
    }
}
