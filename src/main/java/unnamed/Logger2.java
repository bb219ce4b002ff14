package unnamed;

import com.bradania.mendeley.companion.UnreadableDocumentException;

import java.util.NoSuchElementException;

/** Throw helpers: each ends the caller's path with an exception built from its message. */
public final class Logger2 {
    private Logger2() {
    }

    /** Refuses a document that cannot be read, saying why. */
    public static void reportUnreadable(String reason, Throwable cause) {
        throw Logger2.<RuntimeException>sneakyThrow(new UnreadableDocumentException(reason, cause));
    }

    /** Refuses an argument out of range (a copy smaller than its list). */
    public static void reject() {
        throw new IllegalArgumentException();
    }

    /** Refuses to take an element of an empty collection. */
    public static void reportEmpty(String message) {
        throw new NoSuchElementException(message);
    }

    /** Refuses a protocol message that cannot be parsed, saying why. */
    public static void fail(String message) {
        throw Logger2.<RuntimeException>sneakyThrow(new java.io.IOException(message));
    }

    /** Refuses a protocol message field of a wire type that does not exist. */
    public static void failInvalidWireType() {
        fail("Protocol message tag had invalid wire type.");
    }

    /** Throws [thrown] unchecked, whatever its type. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
