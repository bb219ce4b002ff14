package com.bradania.mendeley.webdav;

/** An add to the WebDAV collection that failed; the message gives the reason. */
public final class WebDavAddFailure extends Exception {
    /**
     * Carries only a message; no cause is kept.
     */
    public WebDavAddFailure(String message) {
        super(message);
    }
}
