// Stand-in for the private static native create(long apiHandle) factories of onnxruntime's
// execution provider options (ai.onnxruntime.providers.OrtCUDAProviderOptions and the like),
// which the served library keeps private: reached here by reflection.
package unnamed;

import ai.onnxruntime.OrtProviderOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates the native options object of one onnxruntime execution provider. */
public final class OrtNatives {

    private OrtNatives() {
    }

    /**
     * Calls the options class's native create(long) with the ONNX Runtime API handle and returns
     * the new native handle. An OrtException from the native side reaches the caller unchanged.
     */
    public static long create(Class<? extends OrtProviderOptions> optionsClass) {
        try {
            Method apiHandle = OrtProviderOptions.class.getDeclaredMethod("getApiHandle");
            apiHandle.setAccessible(true);
            Method create = optionsClass.getDeclaredMethod("create", long.class);
            create.setAccessible(true);
            return (Long) create.invoke(null, (Long) apiHandle.invoke(null));
        } catch (InvocationTargetException e) {
            throw OrtNatives.<RuntimeException>sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no native create(long) in " + optionsClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
