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
 * Serializer of a class of four required ints, elements 0 to 3 in the order of its constructor's
 * arguments. Subclasses give the element values of an instance and make one from them.
 */
public abstract class FourIntSerializer<T> implements KSerializer<T> {
    private final SerialDescriptor descriptor;

    protected FourIntSerializer(String serialName, String... elementNames) {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialName, null, 4);
        for (String name : elementNames) {
            serialDescriptor.addElement(name, false);
        }
        this.descriptor = serialDescriptor;
    }

    /** The four element values of value, in element order. */
    protected abstract int[] values(T value);

    /** The instance of the four values; seen has bit i set for each element i that was read. */
    protected abstract T create(int seen, int[] values);

    /** The descriptor, under the name the callers use. */
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        int[] values = values(value);
        for (int i = 0; i < 4; i++) {
            output.encodeIntElement(descriptor, i, values[i]);
        }
        output.endStructure(descriptor);
    }

    @Override
    public T deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set once element i is read; the class rejects a mask without all four bits.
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
        return create(seen, values);
    }
}
