// Stands in for kotlinx.serialization.internal.StringSerializer under its minified name; a is the real one.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/** Holds the serializer of strings. */
public final class ue6 {
    public static final bl2 a = bl2.of(StringSerializer.INSTANCE);

    private ue6() {
    }
}
