// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under a made-up name; it is that class.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The descriptor of a generated serializer, its elements added by addElement. */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor implements TypeDescriptor {

    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
