package unnamed;

/** A translation made by the on-device model, with how long its first token took and how many it made. */
public final class TranslationResult {
    /** The translated text. */
    public final String text;
    /** Seconds from the start of the call to the first generated token. */
    public final double firstTokenSeconds;
    /** Number of tokens the model generated. */
    public final int outputTokens;

    public TranslationResult(String text, double firstTokenSeconds, int outputTokens) {
        this.text = text;
        this.firstTokenSeconds = firstTokenSeconds;
        this.outputTokens = outputTokens;
    }
}
