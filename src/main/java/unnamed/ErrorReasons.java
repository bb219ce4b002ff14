package unnamed;

/** The reason sent with a failed trial start, narrowed from the error's kind. */
public enum ErrorReasons {
    NETWORK("network"),
    CANCELLED("cancelled"),
    AUTH("auth"),
    OTHER("other");

    /** The companion object that holds mapErrorType in the Kotlin form of this type. */
    public static final Companion Companion = new Companion();

    /** The text sent as "reason". */
    public final String value;

    ErrorReasons(String value) {
        this.value = value;
    }

    /** The reason for an error of the given kind. */
    public static ErrorReasons mapErrorType(ErrorKind kind) {
        switch (kind) {
            case NETWORK:
            case UNREACHABLE:
            case TLS:
            case CLEARTEXT:
                return NETWORK;
            case CANCELLED:
                return CANCELLED;
            case AUTH:
            case FORBIDDEN:
                return AUTH;
            default:
                return OTHER;
        }
    }

    /** Companion of ErrorReasons. */
    public static final class Companion {
        private Companion() {
        }
    }
}
