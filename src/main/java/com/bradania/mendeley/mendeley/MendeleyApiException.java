package com.bradania.mendeley.mendeley;

/**
 * A refusal from the reference server: the HTTP status it answered with and the start of its
 * body. A status of -1 marks a failure found by the client itself, such as page links that never
 * end.
 */
public class MendeleyApiException extends Exception {
    /** The HTTP status code of the refused request. */
    public final int statusCode;

    public MendeleyApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /** The same status code, read as {@code code} by the Kotlin callers. */
    public final int getCode() {
        return statusCode;
    }

    /** The same status code, read as {@code status} by NoteTextUtil. */
    public final int getStatus() {
        return statusCode;
    }
}
