// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt under its minified name.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Serializers built from others. */
public final class by9 {
    private by9() {
    }

    /** The serializer that also writes and reads null (KSerializer.nullable). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static bl2 b(KSerializer serializer) {
        return bl2.of(BuiltinSerializersKt.getNullable(serializer));
    }
}
