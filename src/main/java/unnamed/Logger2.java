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

    /** Refuses to take an element of an empty collection. */
    public static void reportEmpty(String message) {
        throw new NoSuchElementException(message);
    }

    /** Throws [thrown] unchecked, whatever its type. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
