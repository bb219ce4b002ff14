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
 * Serializer for {@link Decisions}. Elements 0 to 3 are accepted, rejected, pending and carried,
 * the order of the constructor's arguments; all four are required.
 */
public final class DecisionsSerializer implements KSerializer<Decisions> {
    public static final DecisionsSerializer INSTANCE = new DecisionsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.Decisions", null, 4);
        serialDescriptor.addElement("accepted", false);
        serialDescriptor.addElement("rejected", false);
        serialDescriptor.addElement("pending", false);
        serialDescriptor.addElement("carried", false);
        descriptor = serialDescriptor;
    }

    private DecisionsSerializer() {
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
    public void serialize(Encoder encoder, Decisions value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, value.accepted);
        output.encodeIntElement(descriptor, 1, value.rejected);
        output.encodeIntElement(descriptor, 2, value.pending);
        output.encodeIntElement(descriptor, 3, value.carried);
        output.endStructure(descriptor);
    }

    @Override
    public Decisions deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set once element i is read; Decisions rejects a mask without all four bits.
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
        return new Decisions(seen, values[0], values[1], values[2], values[3]);
    }
}
