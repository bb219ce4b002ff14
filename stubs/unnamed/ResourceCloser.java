// Stands in for Kotlin's kotlin.jdk7.AutoCloseableKt.closeFinally, which the use { } blocks call.
package unnamed;

/** Closes a resource at the end of a use block. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    /** Closes resource; a failure to close is added to cause as suppressed when cause is given. */
    public static void closeResource(AutoCloseable resource, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }
}
