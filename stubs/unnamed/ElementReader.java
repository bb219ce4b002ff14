// Stands in for kotlinx.serialization.encoding.CompositeDecoder under a made-up name; it wraps the real one.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** Reads the elements of one structure. */
public final class ElementReader {
    private final CompositeDecoder decoder;

    ElementReader(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /** CompositeDecoder.decodeElementIndex: the next element's index, or -1 at the end. */
    public int nextIndex(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    /** CompositeDecoder.decodeSerializableElement. */
    @SuppressWarnings("unchecked")
    public Object read(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    /** CompositeDecoder.decodeStringElement. */
    public String readString(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    /** CompositeDecoder.endStructure. */
    public void end(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
