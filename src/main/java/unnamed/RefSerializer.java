/*
 * Writes a CitationRef as one bare string, its id, and reads a string back by wrapping it in a new
 * CitationRef; the shared INSTANCE and a string-kind descriptor are the only state.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of a CitationRef as the text of its identifier. */
public final class RefSerializer implements ValueSerializer<CitationRef> {
    public static final RefSerializer INSTANCE = new RefSerializer();
    /**
     * A primitive STRING kind makes formats emit the value as a plain string rather than as an
     * object with fields.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.bradania.family.CitationRef", PrimitiveKind.STRING.INSTANCE);

    private RefSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, CitationRef value) {
        encoder.encodeString(value.id);
    }

    @Override
    public CitationRef deserialize(Decoder decoder) {
        // Round trip: a ref with id "x" is written as "x" and read back as a new CitationRef whose
        // id is "x".
        return new CitationRef(decoder.decodeString());
    }
}
