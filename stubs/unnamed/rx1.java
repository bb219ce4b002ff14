// Stands in for kotlinx.serialization.internal.GeneratedSerializer under its minified name; the real
// methods hand on to the minified ones (a serialize, b deserialize, c childSerializers, d descriptor).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/** A plugin-generated serializer. */
public interface rx1 extends GeneratedSerializer<Object> {

    void a(oe6 encoder, Object value);

    Object b(hy0 decoder);

    bl2[] c();

    d06 d();

    @Override
    default void serialize(Encoder encoder, Object value) {
        a(new oe6(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new hy0(decoder));
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return c();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
