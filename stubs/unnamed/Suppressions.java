// Stands in for kotlin.ExceptionsKt.addSuppressed under a made-up name.
package unnamed;

/** Attaching suppressed exceptions. */
public final class Suppressions {
    private Suppressions() {
    }

    /** Adds exception to target's suppressed exceptions, unless it is target itself. */
    public static void add(Throwable target, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(target, exception);
    }
}
