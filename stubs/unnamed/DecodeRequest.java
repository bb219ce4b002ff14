// Stands in for kotlinx.serialization's ArrayListSerializer under a made-up name: a list serializer
// that hands on to ListSerializer(element).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of a list of elements; kind 0 is the list. */
public final class DecodeRequest implements KSerializer<Object> {
    private final KSerializer list;
    public final int kind;

    public DecodeRequest(KSerializer element, int kind) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
        this.kind = kind;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        list.serialize(encoder, value);
    }
}
