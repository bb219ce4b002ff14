// Stands in for kotlinx.serialization.internal.GeneratedSerializer under a made-up name, with its
// encoder and decoder seen through EncoderSink and DecoderSource.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A plugin-generated serializer; the real serialize and deserialize hand on to the sink forms. */
public interface StructSerializer extends kotlinx.serialization.internal.GeneratedSerializer<Object> {

    void serialize(EncoderSink encoder, Object value);

    Object deserialize(DecoderSource decoder);

    @Override
    TypeDescriptor getDescriptor();

    @Override
    ValueSerializer[] childSerializers();

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new EncoderSink(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new DecoderSource(decoder));
    }
}
