// Stands in for androidx.glance.GlanceModifier under a made-up name: a chain of elements, read by
// any, fold (foldIn) and then.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ModifierChain {
    private final List<ModifierElement> elements;

    ModifierChain(List<ModifierElement> elements) {
        this.elements = elements;
    }

    /** The elements in order; an element is a chain of itself. */
    List<ModifierElement> elements() {
        return elements;
    }

    public boolean any(Function1 predicate) {
        for (ModifierElement e : elements()) {
            if ((Boolean) predicate.invoke(e)) {
                return true;
            }
        }
        return false;
    }

    public Object fold(Function2 operation, Object initial) {
        Object acc = initial;
        for (ModifierElement e : elements()) {
            acc = operation.invoke(acc, e);
        }
        return acc;
    }

    /** This chain followed by other. */
    public ModifierChain then(ModifierChain other) {
        if (other == ModifierRoot.EMPTY) {
            return this;
        }
        ArrayList<ModifierElement> all = new ArrayList<>(elements());
        all.addAll(other.elements());
        return new ModifierChain(all);
    }
}
