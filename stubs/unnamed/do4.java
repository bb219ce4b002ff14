// Stands in for kotlinx.serialization.PolymorphicSerializer under its minified name; it wraps the
// real one (a final class) and hands every call on to it.
package unnamed;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The serializer of an open (interface or abstract) type, whose subclass is written with it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class do4 implements bl2 {
    private final PolymorphicSerializer serializer;

    public do4(th0 baseClass) {
        this.serializer = new PolymorphicSerializer(baseClass);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
