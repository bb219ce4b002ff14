// Stands in for kotlinx.serialization's Encoder and CompositeEncoder under one minified name; it wraps the real ones.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** An encoder (a begins a structure) or the structure it began (u, n, t). */
public final class oe6 {
    private final Encoder encoder;
    private final CompositeEncoder structure;

    public oe6(Encoder encoder) {
        this.encoder = encoder;
        this.structure = null;
    }

    private oe6(CompositeEncoder structure) {
        this.encoder = null;
        this.structure = structure;
    }

    /** Encoder.beginStructure. */
    public oe6 a(SerialDescriptor descriptor) {
        return new oe6(encoder.beginStructure(descriptor));
    }

    /**
     * CompositeEncoder.shouldEncodeElementDefault. The minified form has no element index (the
     * formats' encoders don't read it), so element 0 is asked.
     */
    public boolean u(SerialDescriptor descriptor) {
        return structure.shouldEncodeElementDefault(descriptor, 0);
    }

    /** CompositeEncoder.encodeNullableSerializableElement. */
    @SuppressWarnings("unchecked")
    public void n(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        structure.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /** CompositeEncoder.endStructure. */
    public void t(SerialDescriptor descriptor) {
        structure.endStructure(descriptor);
    }
}
