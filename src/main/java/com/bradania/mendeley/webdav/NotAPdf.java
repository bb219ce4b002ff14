package com.bradania.mendeley.webdav;

/** The bytes are not a PDF that can be shown. */
public final class NotAPdf extends Exception {
    /**
     * Carries only a message; no cause is kept.
     */
    public NotAPdf(String message) {
        super(message);
    }
}
