/*
 * Stores the six arguments of one KeyedEffects call and, each time the composer invokes it, calls
 * KeyedEffects again with exactly those values and the composer it is handed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts AnnotationUtils.KeyedEffects with the arguments of its last call; the factory is the
 * one that call remembered.
 */
public final class hf0 implements Function2<Object, Object, Object> {
    private final Object key;
    private final boolean enabled;
    private final pv1 onChange;
    private final nv1 onDone;
    private final nv1 factory;
    private final int changed;

    public hf0(Object key, boolean enabled, pv1 onChange, nv1 onDone, nv1 factory, int changed) {
        this.key = key;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDone = onDone;
        this.factory = factory;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // The flags passed in at invocation are ignored; the stored flags, with bit 0 set, go
        // through ChangedFlags.update instead.
        AnnotationUtils.KeyedEffects(this.key, this.enabled, this.onChange, this.onDone, this.factory,
                (cx1) composer, ChangedFlags.update(this.changed | 1));
        return ca7.a;
    }
}
