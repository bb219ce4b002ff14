/*
 * Keeps a map from classes to factory actions plus a separate map of overrides keyed the same way.
 * bind stores a factory for a class, drops any override for that class, and returns this so calls
 * can be chained. The variant number is stored, but every constructor branch builds the same two
 * empty maps.
 */
package unnamed;

import java.util.HashMap;

public final class ComponentRegistry implements BindingRegistry {

    public static final Pool POOL = new Pool(5);

    public final int variant;
    public final HashMap bindings;
    public final HashMap overrides;

    public ComponentRegistry(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.bindings = new HashMap<>();
                this.overrides = new HashMap<>();
                return;
            default:
                this.bindings = new HashMap<>();
                this.overrides = new HashMap<>();
                return;
        }
    }

    @Override
    public final BindingRegistry bind(Class type, BiAction factory) {
        int variant = this.variant;
        HashMap overrides = this.overrides;
        HashMap bindings = this.bindings;
        // every variant registers a binding the same way
        switch (variant) {
            case 0:
                {
                    bindings.put(type, factory);
                    overrides.remove(type);
                    return this;
                }
            default:
                {
                    bindings.put(type, factory);
                    overrides.remove(type);
                    return this;
                }
        }
    }
}
