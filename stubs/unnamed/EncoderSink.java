// Stands in for kotlinx.serialization's Encoder and CompositeEncoder under one made-up name; it wraps the real ones.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** An encoder (begin) or the structure it began (write, writeString, end). */
public final class EncoderSink {
    private final Encoder encoder;
    private final CompositeEncoder structure;

    public EncoderSink(Encoder encoder) {
        this.encoder = encoder;
        this.structure = null;
    }

    private EncoderSink(CompositeEncoder structure) {
        this.encoder = null;
        this.structure = structure;
    }

    /** Encoder.beginStructure. */
    public EncoderSink begin(SerialDescriptor descriptor) {
        return new EncoderSink(encoder.beginStructure(descriptor));
    }

    /** CompositeEncoder.encodeSerializableElement. */
    @SuppressWarnings("unchecked")
    public void write(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        structure.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** CompositeEncoder.encodeStringElement. */
    public void writeString(SerialDescriptor descriptor, int index, String value) {
        structure.encodeStringElement(descriptor, index, value);
    }

    /** CompositeEncoder.endStructure. */
    public void end(SerialDescriptor descriptor) {
        structure.endStructure(descriptor);
    }
}
