package com.bradania.mendeley.update;

/** The file changed on the server while it was being downloaded. */
final class ApkUpdateDownload$ChangedOnServer extends ApkUpdateDownload$Unrecoverable {
    /**
     * Fixed message and no cause; only the type tells this failure apart.
     */
    public ApkUpdateDownload$ChangedOnServer() {
        super("changed on the server", null);
    }
}
