/*
 * Converts CheckTextAnswer values to and from a kotlinx.serialization encoding as a structure of
 * six elements: the request and edition strings, the updatedAt instant, the complete flag, the
 * papers list and the version number. A single descriptor is built once in the static block and
 * fixes each element's name and index. serialize, deserialize and childSerializers all address
 * elements by those same indices, 0 to 5. While decoding, deserialize records which indices it saw
 * in a bitmask and passes that mask to the CheckTextAnswer constructor together with the decoded
 * values.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CheckTextAnswerSerializer implements GeneratedSerializer {
    /**
     * Shared instance with no per-call state. It is declared before the static block, so it is
     * already set when the descriptor is built with a reference to it.
     */
    public static final CheckTextAnswerSerializer INSTANCE = new CheckTextAnswerSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 6 is the element count and must match the number of addElement calls below, whose
        // order defines indices 0 to 5.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bradania.family.CheckTextAnswer", INSTANCE, 6);
        serialDescriptor.addElement("request", false);
        serialDescriptor.addElement("edition", false);
        serialDescriptor.addElement("updatedAt", false);
        serialDescriptor.addElement("complete", false);
        serialDescriptor.addElement("papers", false);
        // Only version is marked optional, so an input may leave it out. The other five elements
        // are required.
        serialDescriptor.addElement("version", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CheckTextAnswer checkTextAnswer = (CheckTextAnswer) obj;
        // getClass works as a null check here: a null value throws before beginStructure writes
        // anything.
        checkTextAnswer.getClass();
        SerialDescriptor descriptor = CheckTextAnswerSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The papers serializer comes from the lazily resolved array on CheckTextAnswer at slot 4,
        // the same slot that deserialize and childSerializers use.
        Lazy[] serializers = CheckTextAnswer.serializers;
        output.encodeStringElement(descriptor, 0, checkTextAnswer.request);
        output.encodeStringElement(descriptor, 1, checkTextAnswer.edition);
        output.encodeSerializableElement(descriptor, 2, InstantSerializer.INSTANCE, checkTextAnswer.updatedAt);
        output.encodeSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, Boolean.valueOf(checkTextAnswer.complete));
        output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), checkTextAnswer.papers);
        // version is always written, even though it is optional when reading.
        output.encodeSerializableElement(descriptor, 5, IntSerializer.INSTANCE, Integer.valueOf(checkTextAnswer.version));
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CheckTextAnswerSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = CheckTextAnswer.serializers;
        // seen is a bitmask with bit 1 << index set for each decoded element. A payload with all
        // six elements gives 63, and one without version gives 31.
        int seen = 0;
        boolean complete = false;
        boolean reading = true;
        int version = 0;
        String request = null;
        String edition = null;
        Instant updatedAt = null;
        List papers = null;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // -1 ends the loop. Indices 0 to 5 follow the descriptor order, and any other index
            // throws UnknownFieldException.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    request = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    edition = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed in as the previous value, so if an element
                    // repeats, it is decoded again with the earlier result available.
                    updatedAt = (Instant) input.decodeSerializableElement(descriptor, 2, InstantSerializer.INSTANCE, updatedAt);
                    seen |= 4;
                    break;
                case 3:
                    complete = (Boolean) input.decodeSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, Boolean.valueOf(complete));
                    seen |= 8;
                    break;
                case 4:
                    papers = (List) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), papers);
                    seen |= 16;
                    break;
                case 5:
                    version = ((Number) input.decodeSerializableElement(descriptor, 5, IntSerializer.INSTANCE, Integer.valueOf(version))).intValue();
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Elements that never arrived are still null, false or 0 at this point. The seen mask
        // tells the constructor which elements were actually present.
        return new CheckTextAnswer(seen, request, edition, updatedAt, complete, papers, version);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element in descriptor order. The single string serializer is reused
        // for both request and edition.
        Lazy[] serializers = CheckTextAnswer.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, InstantSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) serializers[4].getValue(), IntSerializer.INSTANCE};
    }
}
