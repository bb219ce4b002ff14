// Stands in for kotlinx.serialization.KSerializer under a made-up name; of() wraps a real serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer of values of type T. */
public interface ValueSerializer<T> extends KSerializer<T> {

    /** The serializer as a ValueSerializer: itself when it is one, else a wrapper that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> ValueSerializer<T> of(KSerializer<T> serializer) {
        if (serializer instanceof ValueSerializer) {
            return (ValueSerializer<T>) serializer;
        }
        return new Wrapper<>(serializer);
    }

    /** Hands every call on to the wrapped serializer; it is a bl2 too, which bl2.of hands out. */
    final class Wrapper<T> implements bl2<T> {
        private final KSerializer<T> serializer;

        Wrapper(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }
    }
}
