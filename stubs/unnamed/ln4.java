// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its minified name; it is that class.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The descriptor of a generated serializer, its elements added by k. */
public class ln4 extends PluginGeneratedSerialDescriptor implements d06 {

    public ln4(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    /** addElement. */
    public final void k(String name, boolean optional) {
        addElement(name, optional);
    }
}
