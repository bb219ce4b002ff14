package com.bradania.mendeley.companion;

import java.io.IOException;

/** Thrown when a document cannot be read. */
public final class UnreadableDocumentException extends IOException {
	/**
	 * The cause is kept so the underlying failure stays in the stack trace.
	 */
	public UnreadableDocumentException(String message, Throwable cause) {
		super(message, cause);
	}
}
