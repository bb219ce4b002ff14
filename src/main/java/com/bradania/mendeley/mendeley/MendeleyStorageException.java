package com.bradania.mendeley.mendeley;

/** A refusal from the file storage server, with the HTTP status it answered with. */
public class MendeleyStorageException extends Exception {
    /** The HTTP status code of the refused request. */
    public final int statusCode;

    public MendeleyStorageException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
