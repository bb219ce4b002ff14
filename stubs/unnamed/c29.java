// Stand-in for protobuf-lite's GeneratedMessageLite under its minified name (the served copies keep
// its default-instance registry package-private): generated messages register their default
// instance, m(type) finds it, and j(method) runs the message's dynamic method, numbered as
// MethodToInvoke is (3 builds the message info).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The base of generated lite messages. */
public abstract class c29 {
    private static final ConcurrentHashMap<Class<?>, c29> defaults = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class, from its static initializer. */
    public static <T extends c29> void registerDefault(Class<T> type, T instance) {
        defaults.put(type, instance);
    }

    /**
     * The default instance of type. A class not registered yet is initialized first, since its
     * static initializer registers it; one that still has none is an error.
     */
    public static <T extends c29> T m(Class<T> type) {
        c29 instance = defaults.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaults.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return type.cast(instance);
    }

    /** Runs the message's dynamic method number method: 3 builds its schema, an r89. */
    public abstract Object j(int method);
}
