package unnamed;

/** Why a text generation with the local or own-key model failed; the code of a TextGenerationException. */
public enum TextGenerationError {
    /** No model is installed, or it could not be loaded. */
    UNAVAILABLE,
    /** The provider declined the request. */
    REFUSED,
    /** The prompt does not fit the model's context. */
    PROMPT_TOO_LONG,
    /** Any other failure while generating. */
    FAILED
}
