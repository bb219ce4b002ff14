package unnamed;

/**
 * The kind of an error: the reason sent with failure events and the category that WebDAV,
 * sign-in and sync errors are shown under.
 */
public enum ErrorKind {
    NETWORK("network"),
    AUTH("auth"),
    CANCELLED("cancelled"),
    UNKNOWN("unknown"),
    UNREACHABLE("unreachable"),
    CLEARTEXT("cleartext"),
    TLS("tls"),
    FORBIDDEN("forbidden"),
    NOT_FOUND("not_found"),
    RATE_LIMITED("rate_limited"),
    OTHER("other"),
    TOO_LARGE("too_large"),
    GONE("gone"),
    NOT_PDF("not_pdf"),
    SERVER("server"),
    TOO_MANY("too_many"),
    NOT_DAV("not_dav");

    /** The text sent with the event. */
    public final String value;

    ErrorKind(String value) {
        this.value = value;
    }

    /** The kind of a thrown error, as Analytics classifies it. */
    public static ErrorKind classify(Throwable error) {
        return Analytics.classifyError(error);
    }
}
