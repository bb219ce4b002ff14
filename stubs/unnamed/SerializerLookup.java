// Stands in for kotlinx.serialization.SerializersKt.serializerOrNull(KClass), which the code calls
// under the minified name of a different class (w5a); it hands on to the served library.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** Looks up the serializer of a class. */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    /** The serializer of the class (generated or built in), or null when it has none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static bl2 d(th0 type) {
        KSerializer serializer = SerializersKt.serializerOrNull(type);
        return serializer == null ? null : bl2.of(serializer);
    }
}
