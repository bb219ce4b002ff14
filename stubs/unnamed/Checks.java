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

    /** Dagger's checkBuilderRequirement: value must be set, or IllegalStateException names type. */
    public static void requireSet(Class<?> type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** Dagger's checkNotNullFromProvides: value must not be null. */
    public static Object requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Throws IllegalStateException with the message, as Compose's checkPrecondition does. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
