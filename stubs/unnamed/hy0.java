// Stands in for kotlinx.serialization.encoding.Decoder under its minified name; it wraps the real one.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** A decoder whose s begins reading a structure. */
public final class hy0 {
    private final Decoder decoder;

    public hy0(Decoder decoder) {
        this.decoder = decoder;
    }

    /** Decoder.beginStructure. */
    public so0 s(SerialDescriptor descriptor) {
        return new so0(decoder.beginStructure(descriptor));
    }
}
