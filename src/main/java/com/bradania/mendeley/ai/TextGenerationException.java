package com.bradania.mendeley.ai;

import unnamed.TextGenerationError;

/** A text generation that failed, with the reason as its code and the underlying failure as its cause. */
public final class TextGenerationException extends Exception {
    /** The stability marker that the Compose compiler gives the class. */
    public static final int STABILITY = 0;

    public final TextGenerationError code;

    public TextGenerationException(TextGenerationError code) {
        this(code, null);
    }

    public TextGenerationException(TextGenerationError code, Throwable cause) {
        super("text generation failed: " + code, cause);
        this.code = code;
    }
}
