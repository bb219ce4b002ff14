// Stands in for a class of code that R8 outlined from the app's Kotlin code under a minified name:
// here the hash step of a data class hashCode for a boolean property, and the steps in which ML
// Kit's encoders build their field descriptors.
package unnamed;

/** The outlined helpers as the minified code calls them. */
public final class bz6 {
    private bz6() {
    }

    /**
     * The start of an encoder's field descriptor, as ML Kit's encoders build them when their class
     * loads: the descriptor's properties, here property under its annotation type.
     */
    public static java.util.Map<Class<?>, Object> n(Class<?> annotationType, Object property) {
        java.util.Map<Class<?>, Object> properties = new java.util.HashMap<>();
        properties.put(annotationType, property);
        return properties;
    }

    /**
     * Ends one field descriptor (see t) and starts the next: the protobuf property of the field with
     * the given tag.
     */
    public static fc8 q(java.util.Map<Class<?>, Object> properties, int tag) {
        t(properties);
        return new fc8(tag);
    }

    /**
     * The field descriptor of properties. The minified code passes no field name, so the descriptor
     * is named by its protobuf tag.
     */
    public static com.google.firebase.encoders.FieldDescriptor t(java.util.Map<Class<?>, Object> properties) {
        String name = "field";
        for (Object property : properties.values()) {
            if (property instanceof com.google.firebase.encoders.proto.Protobuf) {
                name = "field" + ((com.google.firebase.encoders.proto.Protobuf) property).tag();
            }
        }
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            if (property instanceof java.lang.annotation.Annotation) {
                builder.withProperty((java.lang.annotation.Annotation) property);
            }
        }
        return builder.build();
    }

    /** One step of a data class hashCode: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int h(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
