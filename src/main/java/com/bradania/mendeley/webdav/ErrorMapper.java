package com.bradania.mendeley.webdav;

import unnamed.ErrorKind;
import unnamed.ErrorReport;

public final class ErrorMapper {
    /**
     * General mapping; types not matched here, including BadResponse, TooLarge and
     * InsufficientStorage, fall to OTHER. Only Auth can set the third argument, from
     * needsPassword.
     */
    public static ErrorReport categorize(Exception e) {
        ErrorKind category;
        if (e instanceof WebDavError.Unreachable) {
            category = ErrorKind.UNREACHABLE;
        } else if (e instanceof WebDavError.Tls) {
            TlsFailure tls = ((WebDavError.Tls) e).tlsInfo;
            category = tls == TlsFailure.CLEARTEXT ? ErrorKind.CLEARTEXT : ErrorKind.TLS;
        } else if (e instanceof WebDavError.Auth) {
            category = ErrorKind.AUTH;
        } else if (e instanceof WebDavError.Forbidden) {
            category = ErrorKind.FORBIDDEN;
        } else if (e instanceof WebDavError.NotFound || e instanceof WebDavError.DirMissing) {
            category = ErrorKind.NOT_FOUND;
        } else if (e instanceof WebDavError.RateLimited) {
            category = ErrorKind.RATE_LIMITED;
        } else {
            category = ErrorKind.OTHER;
        }

        return new ErrorReport(
            category,
            null,
            e instanceof WebDavError.Auth && ((WebDavError.Auth) e).needsPassword,
            2
        );
    }

    /**
     * Download-specific cases first, then categorize. A 5xx BadResponse keeps its status code; any
     * other BadResponse becomes OTHER.
     */
    public static ErrorReport categorizeDownload(Exception e) {
        if (e instanceof WebDavError.TooLarge) {
            return new ErrorReport(ErrorKind.TOO_LARGE, null, false, 6);
        }
        if (e instanceof WebDavError.NotFound) {
            return new ErrorReport(ErrorKind.GONE, null, false, 6);
        }
        if (e instanceof NotAPdf) {
            return new ErrorReport(ErrorKind.NOT_PDF, null, false, 6);
        }
        if (e instanceof WebDavError.BadResponse) {
            int code = ((WebDavError.BadResponse) e).statusCode;
            if (code >= 500 && code < 600) {
                return new ErrorReport(ErrorKind.SERVER, Integer.valueOf(code), false, 4);
            }
            return new ErrorReport(ErrorKind.OTHER, null, false, 6);
        }

        return categorize(e);
    }

    /**
     * For uploads, TooLarge maps to TOO_MANY and a non-5xx BadResponse to NOT_DAV.
     */
    public static ErrorReport categorizeUpload(Exception e) {
        if (e instanceof WebDavError.TooLarge) {
            return new ErrorReport(ErrorKind.TOO_MANY, null, false, 6);
        }
        if (e instanceof WebDavError.BadResponse) {
            int code = ((WebDavError.BadResponse) e).statusCode;
            if (code >= 500 && code < 600) {
                return new ErrorReport(ErrorKind.SERVER, Integer.valueOf(code), false, 4);
            }
            return new ErrorReport(ErrorKind.NOT_DAV, null, false, 6);
        }

        return categorize(e);
    }
}
