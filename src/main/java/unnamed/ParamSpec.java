/*
 * Describes one named parameter. It is built either from a Float default with a required flag, a
 * weight and a set of values, or from a ValueSource default that is always required.
 */
package unnamed;

import java.util.Set;

public final class ParamSpec {
    public final Object defaultValue;
    public final String name;
    public boolean required;
    public float weight;
    public Object values;

    public ParamSpec(Float f, String str, boolean z, float f2, Set set) {
        // getClass() makes a null set throw NullPointerException at construction.
        set.getClass();
        this.defaultValue = f;
        this.name = str;
        this.required = z;
        this.weight = f2;
        this.values = set;
    }

    public ParamSpec(String str, ValueSource source) {
        str.getClass();

        source.getClass();
        this.name = str;
        this.defaultValue = source;
        // This form leaves weight at 0 and values null.
        this.required = true;
    }
}
