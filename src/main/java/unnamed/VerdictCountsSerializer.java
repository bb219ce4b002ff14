package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link VerdictCounts}. Elements 0 to 3 are supported, needsReview, notFound and
 * unverifiable, the order of the constructor's arguments; all four are required.
 */
public final class VerdictCountsSerializer implements KSerializer<VerdictCounts> {
    public static final VerdictCountsSerializer INSTANCE = new VerdictCountsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.VerdictCounts", null, 4);
        serialDescriptor.addElement("supported", false);
        serialDescriptor.addElement("needsReview", false);
        serialDescriptor.addElement("notFound", false);
        serialDescriptor.addElement("unverifiable", false);
        descriptor = serialDescriptor;
    }

    private VerdictCountsSerializer() {
    }

    /** The descriptor, under the name the callers use. */
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, VerdictCounts value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, value.supported);
        output.encodeIntElement(descriptor, 1, value.needsReview);
        output.encodeIntElement(descriptor, 2, value.notFound);
        output.encodeIntElement(descriptor, 3, value.unverifiable);
        output.endStructure(descriptor);
    }

    @Override
    public VerdictCounts deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set once element i is read; VerdictCounts rejects a mask without all four bits.
        int seen = 0;
        int[] values = new int[4];
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index < 0 || index > 3) {
                throw new UnknownFieldException(index);
            }
            values[index] = input.decodeIntElement(descriptor, index);
            seen |= 1 << index;
        }
        input.endStructure(descriptor);
        return new VerdictCounts(seen, values[0], values[1], values[2], values[3]);
    }
}
