// Stands in for the serializer lookup of Ktor's kotlinx converter (serializerForTypeInfo).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.modules.SerializersModule;

/** Finds the serializer of a type. */
public final class Serializers {
    private Serializers() {
    }

    /** The serializer of type: from its Kotlin type when known, else the module's contextual one or the class's own. */
    public static Serializer serializerFor(SerializersModule module, TypeRef type) {
        KSerializer found;
        if (type.info.getKotlinType() != null) {
            found = SerializersKt.serializer(module, type.info.getKotlinType());
        } else {
            found = module.getContextual(type.info.getType(), java.util.Collections.emptyList());
            if (found == null) {
                found = SerializersKt.serializer(type.info.getType());
            }
        }
        KSerializer real = found;
        return new Serializer() {
            @Override
            public SerialDescriptor getDescriptor() {
                return real.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                real.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return real.deserialize(decoder);
            }
        };
    }
}
