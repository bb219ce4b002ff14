// Stands in for Ktor's io.ktor.util.reflect.TypeInfo, the value type that an attribute key names.
package unnamed;

import io.ktor.util.reflect.TypeInfo;

/** The type of the value stored under an AttributeKey; equal when the wrapped TypeInfo is. */
public final class AttributeType {
    public final TypeInfo info;

    public AttributeType(TypeInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AttributeType && info.equals(((AttributeType) obj).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }
}
