// Stand-in for the Kotlin/Compose precondition helpers (kotlin.error, Compose's
// throwIllegalStateException) under a made-up name: each throws the exception the library throws.
package unnamed;

/** Precondition failures. */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException with the message, as error(message) does. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with the message, as Compose's checkPrecondition does. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
