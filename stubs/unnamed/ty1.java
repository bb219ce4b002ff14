// Stand-in for androidx.glance.GlanceModifier under a minified name: it wraps the real modifier.
package unnamed;

import androidx.glance.GlanceModifier;

/** A Glance modifier as the code passes it. */
public final class ty1 {
    public final GlanceModifier modifier;

    public ty1(GlanceModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public String toString() {
        return modifier.toString();
    }
}
