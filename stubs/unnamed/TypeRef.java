// Stands in for io.ktor.util.reflect.TypeInfo under a made-up name; it wraps the real one.
package unnamed;

import io.ktor.util.reflect.TypeInfo;

/** A type as Ktor describes it: its class and, where known, its full Kotlin type. */
public final class TypeRef {
    public final TypeInfo info;

    public TypeRef(TypeInfo info) {
        this.info = info;
    }
}
