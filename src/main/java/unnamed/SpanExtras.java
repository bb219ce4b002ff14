/*
 * Chains layers of key-value bindings, where each layer holds its own BindingMap and a parent
 * layer. containsBinding and toString walk from a layer up to its root. freeze seals a layer and
 * collapses an empty layer into its parent. merge flattens two chains into a new frozen root
 * holding every binding of both.
 */
package unnamed;

import java.util.Set;

public abstract class SpanExtras {
    public static final ExtraKey bindingKey = new ExtraKey();
    public boolean frozen = false;
    public final SpanExtras parent;
    public final BindingMap bindings;

    /**
     * parent.frozen is passed to rn9.d before the parent is stored. A null parent makes this layer
     * a root.
     */
    public SpanExtras(SpanExtras parent, BindingMap bindings) {
        if (parent != null) {
            rn9.d(parent.frozen);
        }
        this.parent = parent;
        this.bindings = bindings;
    }

    /**
     * If either side is RootSpanExtras.EMPTY, the other is returned unchanged. The same instance
     * passed twice forms a one-element set and is returned as is. Bindings of both chains are
     * counted to size the new map, and a total of zero returns EMPTY; for example, chains holding
     * 2 and 3 bindings give a capacity of 5.
     */
    public static SpanExtras merge(SpanExtras parent, SpanExtras newContext) {
        parent.getClass();
        SpanExtras empty = RootSpanExtras.EMPTY;
        if (parent == empty) {
            return newContext;
        }
        newContext.getClass();
        if (newContext == empty) {
            return parent;
        }
        Set set = SetBuilder.of(2, parent, newContext);
        if (set.isEmpty()) {
            return empty;
        }
        if (set.size() == 1) {
            return (SpanExtras) set.iterator().next();
        }
        int total = 0;
        for (SpanExtras extras : (Set<SpanExtras>) set) {
            do {
                total += extras.bindings.size;
                extras = extras.parent;
            } while (extras != null);
        }
        if (total == 0) {
            return RootSpanExtras.EMPTY;
        }
        BindingMap newBindings = new BindingMap(total);
        for (SpanExtras extras : (Set<SpanExtras>) set) {
            do {
                int index = 0;
                while (true) {
                    BindingMap current = extras.bindings;
                    if (index >= current.size) {
                        break;
                    }
                    // put returns null when the key was not yet in the new map. That result is
                    // passed, together with the message and the key, to rn9.e.
                    rn9.e(newBindings.put((ExtraKey) current.keyAt(index), current.valueAt(index)) == null, "Duplicate bindings: %s", current.keyAt(index));
                    index++;
                }
                extras = extras.parent;
            } while (extras != null);
        }
        // The merged map sits in a parentless root that is frozen before it is returned.
        return new RootSpanExtras(null, newBindings).freeze();
    }

    /**
     * Sets frozen on the first call only; a second call goes to Failures.illegalState with
     * "Already frozen". A layer with a parent but no bindings of its own returns the parent
     * instead of itself, so callers must use the returned value.
     */
    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras parent = this.parent;
            if (parent != null && this.bindings.isEmpty()) {
                return parent;
            }
            return this;
        }
        Failures.illegalState("Already frozen");
        return null;
    }

    /**
     * True when this layer or any ancestor holds bindingKey, checked from this layer upward.
     */
    public final boolean containsBinding() {
        if (!this.bindings.containsKey(bindingKey) && (this.parent == null || !this.parent.containsBinding())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Lists binding values from this layer up to the root, each followed by "], ". For example, a
     * layer holding a over a parent holding b gives "SpanExtras<a], b], >".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        for (SpanExtras extras = this; extras != null; extras = extras.parent) {
            for (int i = 0; i < extras.bindings.size; i++) {
                sb.append(extras.bindings.valueAt(i));
                sb.append("], ");
            }
        }
        return sb.append(">").toString();
    }
}
