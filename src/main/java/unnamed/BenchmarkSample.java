package unnamed;

/** The text that BenchmarkRunner translates, its language and the reference translation it scores against. */
public final class BenchmarkSample {
    /** Language tag of the translation asked for. */
    public final String languageCode;
    /** The text to translate. */
    public final String sourceText;
    /** A good translation of sourceText. */
    public final String referenceText;

    public BenchmarkSample(String languageCode, String sourceText, String referenceText) {
        this.languageCode = languageCode;
        this.sourceText = sourceText;
        this.referenceText = referenceText;
    }
}
