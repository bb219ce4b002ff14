/*
 * Turns WebDavError exceptions into Failure2 values that carry a category, an optional HTTP
 * status, a needs-password flag and a trailing number. categorizeDownload and categorizeUpload
 * handle their own cases first and pass everything else to categorize, so they share its mapping.
 */
package com.bradania.mendeley.webdav;

import unnamed.Failure2;

public final class ErrorMapper {
    /**
     * Checks run in order and anything unmatched becomes OTHER; a TLS error maps to CLEARTEXT only
     * for TlsFailure.CLEARTEXT, and the third value is true only for an Auth error whose
     * needsPassword is set.
     */
    public static Failure2 categorize(Exception e) {
        unnamed.WebDavError category;
        if (e instanceof WebDavError.Unreachable) {
            category = unnamed.WebDavError.UNREACHABLE;
        } else if (e instanceof WebDavError.Tls) {
            TlsFailure tls = ((WebDavError.Tls) e).tlsInfo;
            category = tls == TlsFailure.CLEARTEXT ? unnamed.WebDavError.CLEARTEXT : unnamed.WebDavError.TLS;
        } else if (e instanceof WebDavError.Auth) {
            category = unnamed.WebDavError.AUTH;
        } else if (e instanceof WebDavError.Forbidden) {
            category = unnamed.WebDavError.FORBIDDEN;
        } else if (e instanceof WebDavError.NotFound || e instanceof WebDavError.DirMissing) {
            category = unnamed.WebDavError.NOT_FOUND;
        } else if (e instanceof WebDavError.RateLimited) {
            category = unnamed.WebDavError.RATE_LIMITED;
        } else {
            category = unnamed.WebDavError.OTHER;
        }

        return new Failure2(
            category,
            null,
            e instanceof WebDavError.Auth && ((WebDavError.Auth) e).needsPassword,
            2
        );
    }

    /**
     * NotFound here gives GONE rather than NOT_FOUND, and a BadResponse keeps its status only in
     * the 5xx range: a 502 gives SERVER with 502, while a BadResponse of 400 gives OTHER.
     */
    public static Failure2 categorizeDownload(Exception e) {
        if (e instanceof WebDavError.TooLarge) {
            return new Failure2(unnamed.WebDavError.TOO_LARGE, null, false, 6);
        }
        if (e instanceof WebDavError.NotFound) {
            return new Failure2(unnamed.WebDavError.GONE, null, false, 6);
        }
        if (e instanceof NotAPdf) {
            return new Failure2(unnamed.WebDavError.NOT_PDF, null, false, 6);
        }
        if (e instanceof WebDavError.BadResponse) {
            int code = ((WebDavError.BadResponse) e).statusCode;
            if (code >= 500 && code < 600) {
                return new Failure2(unnamed.WebDavError.SERVER, Integer.valueOf(code), false, 4);
            }
            return new Failure2(unnamed.WebDavError.OTHER, null, false, 6);
        }

        return categorize(e);
    }

    /**
     * TooLarge gives TOO_MANY here and a non-5xx BadResponse gives NOT_DAV; NotFound falls through
     * to categorize and becomes NOT_FOUND.
     */
    public static Failure2 categorizeUpload(Exception e) {
        if (e instanceof WebDavError.TooLarge) {
            return new Failure2(unnamed.WebDavError.TOO_MANY, null, false, 6);
        }
        if (e instanceof WebDavError.BadResponse) {
            int code = ((WebDavError.BadResponse) e).statusCode;
            if (code >= 500 && code < 600) {
                return new Failure2(unnamed.WebDavError.SERVER, Integer.valueOf(code), false, 4);
            }
            return new Failure2(unnamed.WebDavError.NOT_DAV, null, false, 6);
        }

        return categorize(e);
    }
}
