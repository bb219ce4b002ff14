package com.bradania.mendeley.update;

/** Local storage failed -- not a network problem. */
final class ApkUpdateDownload$DiskException extends ApkUpdateDownload$Unrecoverable {
    /**
     * Detail becomes the message; cause may be null.
     */
    public ApkUpdateDownload$DiskException(String detail, Throwable cause) {
        super(detail, cause);
    }
}
