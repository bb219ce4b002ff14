// Stands in for androidx.glance.GlanceModifier.Element under a made-up name: one modifier.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ModifierElement extends ModifierChain {
    protected ModifierElement() {
        super(null);
    }

    @Override
    List<ModifierElement> elements() {
        return Collections.singletonList(this);
    }
}
