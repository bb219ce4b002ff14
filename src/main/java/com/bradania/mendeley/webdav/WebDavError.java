package com.bradania.mendeley.webdav;

import unnamed.FormatUtils;

/** Classified failure of a WebDAV operation. */
public abstract class WebDavError extends Exception {
    public static final int stability;
    /** Short code naming the kind of failure. */
    public final String code;

    static {
        stability = 0;
    }

    public WebDavError(String code, String technical) {
        // The message leads with the code, followed by the detail when there is one.
        super(technical == null ? code : FormatUtils.concat4(code, " (", technical, ")"));
        // code stays bare for comparison, while the message may add the detail: code "x" with
        // detail "y" reads "x (y)".
        this.code = code;
    }

    /** Authentication failed. */
    public static final class Auth extends WebDavError {
        public final boolean needsPassword;

        /**
         * The message is just "auth"; needsPassword is carried only in the field.
         */
        public Auth(boolean needsPassword) {
            super("auth", null);
            this.needsPassword = needsPassword;
        }
    }

    /** The server refused access; carries a code and the server's detail. */
    public static final class Forbidden extends WebDavError {
        public Forbidden(String code, String serverMessage) {
            super(code, serverMessage);
        }
    }

    /** The directory is missing; carries a code and the server's detail. */
    public static final class DirMissing extends WebDavError {
        public DirMissing(String code, String serverMessage) {
            super(code, serverMessage);
        }
    }

    /** The server's storage is full; carries a code and the server's detail. */
    public static final class InsufficientStorage extends WebDavError {
        public InsufficientStorage(String code, String serverMessage) {
            super(code, serverMessage);
        }
    }

    /** The resource was not found. */
    public static final class NotFound extends WebDavError {
        public NotFound() {
            super("not_found", null);
        }
    }

    /** Throttled -- [retryAfterMs] is the wait, when known. */
    public static final class RateLimited extends WebDavError {
        /**
         * A null wait gives the message "rate_limited"; 1500 gives "rate_limited (1500 ms)".
         */
        public RateLimited(Long retryAfterMs) {
            super("rate_limited", retryAfterMs == null ? null : retryAfterMs + " ms");
        }
    }

    /** TLS failure, described by [tlsInfo]. */
    public static final class Tls extends WebDavError {
        public final TlsFailure tlsInfo;

        /**
         * tlsInfo must not be null; its code becomes the message detail.
         */
        public Tls(TlsFailure tlsInfo) {
            super("tls", tlsInfo.code);
            this.tlsInfo = tlsInfo;
        }
    }

    /** The server could not be reached, described by [networkInfo]. */
    public static final class Unreachable extends WebDavError {
        public final UnreachableReason networkInfo;

        /**
         * networkInfo must not be null; its code becomes the message detail.
         */
        public Unreachable(UnreachableReason networkInfo) {
            super("unreachable", networkInfo.code);
            this.networkInfo = networkInfo;
        }
    }

    /** The file is too large to download. */
    public static final class TooLarge extends WebDavError {
        public TooLarge() {
            super("too_large", null);
        }
    }

    /** The server replied, but not with a usable response; carries the HTTP status. */
    public static final class BadResponse extends WebDavError {
        public final int statusCode;

        /**
         * The status is kept both in the field and in the message detail.
         */
        public BadResponse(int statusCode) {
            super("bad_response", FormatUtils.concatInt(statusCode, "HTTP "));
            this.statusCode = statusCode;
        }
    }
}
