// Stands in for kotlinx.serialization.KSerializer under its minified name; of() wraps a real
// serializer of the served kotlinx-serialization library.
package unnamed;

import kotlinx.serialization.KSerializer;

/** A serializer of values of type T: a ValueSerializer under its minified name. */
public interface bl2<T> extends ValueSerializer<T> {

    /** The serializer as a bl2: itself when it is one, else ValueSerializer's wrapper that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> bl2<T> of(KSerializer<T> serializer) {
        if (serializer instanceof bl2) {
            return (bl2<T>) serializer;
        }
        return new ValueSerializer.Wrapper<>(serializer);
    }
}
