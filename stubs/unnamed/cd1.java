// Stand-in for androidx.glance.Emittable under a minified name: a node of a Glance tree, with
// copy (a), modifier (b) and setModifier (c). It is a real Emittable, so Glance takes its nodes.
package unnamed;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;

/** A Glance node as the code calls it: a() copies it, b() and c() read and set its modifier. */
public interface cd1 extends Emittable {
    cd1 a();

    ty1 b();

    void c(ty1 modifier);

    @Override
    default Emittable copy() {
        return a();
    }

    @Override
    default GlanceModifier getModifier() {
        return b().modifier;
    }

    @Override
    default void setModifier(GlanceModifier modifier) {
        c(new ty1(modifier));
    }
}
