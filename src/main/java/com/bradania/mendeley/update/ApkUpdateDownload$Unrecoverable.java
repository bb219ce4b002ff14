package com.bradania.mendeley.update;

import java.io.IOException;

/** A download failure that starting over immediately cannot fix. */
abstract class ApkUpdateDownload$Unrecoverable extends IOException {
    /**
     * Abstract, so only the concrete kinds are thrown; cause may be null.
     */
    public ApkUpdateDownload$Unrecoverable(String message, Throwable cause) {
        super(message, cause);
    }
}
