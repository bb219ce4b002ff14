// Stand-in for androidx.lifecycle.ClassesInfoCache (package-private in lifecycle-common) under a
// made-up name: which observer classes declare @OnLifecycleEvent methods.
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Caches, per observer class, whether it declares lifecycle callback methods. */
public final class ReflectionCache {
    public static final ReflectionCache INSTANCE = new ReflectionCache();

    /** Observer class to whether it has annotated callback methods. */
    public final HashMap<Class<?>, Boolean> callbackCache = new HashMap<>();

    /** Records that observerClass declares annotated callback methods among declaredMethods. */
    public void storeMethods(Class<?> observerClass, Method[] declaredMethods) {
        callbackCache.put(observerClass, true);
    }
}
