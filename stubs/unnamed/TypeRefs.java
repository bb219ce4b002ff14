// Stands in for Ktor's TypeInfo.argumentTypeInfo(): the type of a generic type's first argument.
package unnamed;

import io.ktor.util.reflect.TypeInfo;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** Helpers for TypeRef. */
public final class TypeRefs {
    private TypeRefs() {
    }

    /** The type of the first type argument of type (the element type of a Sequence or a List). */
    public static TypeRef normalize(TypeRef type) {
        KType argument = type.info.getKotlinType().getArguments().get(0).getType();
        return new TypeRef(new TypeInfo((KClass<?>) argument.getClassifier(), argument));
    }
}
