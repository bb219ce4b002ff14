// Stands in for kotlinx.serialization.encoding.CompositeDecoder under its minified name; it wraps the real one.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** Reads the elements of one structure. */
public final class so0 {
    private final CompositeDecoder decoder;

    so0(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /** CompositeDecoder.decodeElementIndex: the next element's index, or -1 at the end. */
    public int e(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    /** CompositeDecoder.decodeNullableSerializableElement. */
    @SuppressWarnings("unchecked")
    public Object w(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    /** CompositeDecoder.endStructure. */
    public void m(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
