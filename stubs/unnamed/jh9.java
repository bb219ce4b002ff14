// Stands in for kotlin.jvm.JvmClassMappingKt under its minified name.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Conversions between Kotlin and Java class references. */
public final class jh9 {
    private jh9() {
    }

    /** The Java class of a Kotlin class reference (KClass.java). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Class b(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
