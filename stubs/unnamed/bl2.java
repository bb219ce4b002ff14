// Stands in for kotlinx.serialization.KSerializer under its minified name; of() wraps a real
// serializer of the served kotlinx-serialization library.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer of values of type T. */
public interface bl2<T> extends KSerializer<T> {

    /** The serializer as a bl2: itself when it is one, else a wrapper that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> bl2<T> of(KSerializer<T> serializer) {
        if (serializer instanceof bl2) {
            return (bl2<T>) serializer;
        }
        return new Wrapper<>(serializer);
    }

    /** Hands every call on to the wrapped serializer. */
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
