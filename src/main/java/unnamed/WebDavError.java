/*
 * Fourteen WebDAV failure kinds, plus one ErrorMapper instance shared through a static field.
 */
package unnamed;

import com.bradania.mendeley.webdav.ErrorMapper;

public enum WebDavError {
    /**
     * Declaration order fixes each constant's ordinal, so reordering them changes what ordinal()
     * returns.
     */
    UNREACHABLE,
    TLS,
    CLEARTEXT,
    AUTH,
    FORBIDDEN,
    NOT_FOUND,
    NOT_DAV,
    RATE_LIMITED,
    SERVER,
    TOO_MANY,
    GONE,
    TOO_LARGE,
    NOT_PDF,
    OTHER;

    public static final ErrorMapper errorMapper = new ErrorMapper();
}
