package com.bradania.mendeley.webdav;

import java.io.IOException;

/** Local I/O while writing the download -- not a network condition. */
final class WebDavClient$Local extends Exception {
    /**
     * Extends Exception, not IOException, so it cannot be confused with network I/O failures. The
     * IOException lives only in this field; getMessage() and getCause() return null.
     */
    public final IOException cause;

    public WebDavClient$Local(IOException cause) {
        this.cause = cause;
    }
}
