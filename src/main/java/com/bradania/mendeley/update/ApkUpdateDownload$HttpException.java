package com.bradania.mendeley.update;

import java.io.IOException;

import unnamed.FormatUtils;

/** An HTTP failure of the update download; {@link #status} keeps the response code. */
final class ApkUpdateDownload$HttpException extends IOException {
    public final int status;

    /**
     * Extends IOException directly, not Unrecoverable; the response code stays readable in status.
     */
    public ApkUpdateDownload$HttpException(int status) {
        super(FormatUtils.concatInt(status, "http "));
        this.status = status;
    }
}
