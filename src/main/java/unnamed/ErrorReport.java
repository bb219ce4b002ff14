package unnamed;

/**
 * What a WebDAV failure means for the user, as ErrorMapper classifies it: the kind, the HTTP
 * status for server errors, and whether the password should be asked for again.
 */
public final class ErrorReport {
    public final ErrorKind category;
    /** The 5xx status of a SERVER error; null otherwise. */
    public final Integer statusCode;
    public final boolean needsPassword;

    /** The mask marks the defaulted arguments: bit 1 statusCode null, bit 2 needsPassword false. */
    public ErrorReport(ErrorKind category, Integer statusCode, boolean needsPassword, int mask) {
        this.category = category;
        this.statusCode = (mask & 2) != 0 ? null : statusCode;
        this.needsPassword = (mask & 4) != 0 ? false : needsPassword;
    }

    /** A report of category with no status and no password request. */
    public ErrorReport(ErrorKind category) {
        this(category, null, false, 6);
    }
}
