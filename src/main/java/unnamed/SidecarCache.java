package unnamed;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** The decoded contents of sidecar files, keyed by the sidecar's file. */
public final class SidecarCache {
    public static final ConcurrentHashMap<File, Object> cache = new ConcurrentHashMap<>();

    private SidecarCache() {
    }

    /** The cached value for file, built by factory and stored on the first call. */
    public static Object getOrPut(File file, Function0<?> factory) {
        Object value = cache.get(file);
        if (value == null) {
            value = factory.invoke();
            Object earlier = cache.putIfAbsent(file, value);
            if (earlier != null) {
                value = earlier;
            }
        }
        return value;
    }
}
