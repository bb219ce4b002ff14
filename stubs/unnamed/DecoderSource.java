// Stands in for kotlinx.serialization.encoding.Decoder under a made-up name; it wraps the real one.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** A decoder whose begin starts reading a structure. */
public final class DecoderSource {
    private final Decoder decoder;

    public DecoderSource(Decoder decoder) {
        this.decoder = decoder;
    }

    /** Decoder.beginStructure. */
    public ElementReader begin(SerialDescriptor descriptor) {
        return new ElementReader(decoder.beginStructure(descriptor));
    }
}
