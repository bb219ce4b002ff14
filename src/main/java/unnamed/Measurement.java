package unnamed;

/** One benchmark run of the on-device translator, as BenchmarkRunner measures and stores it. */
public final class Measurement {
    public final double tokensPerSecond;
    public final double firstTokenSeconds;
    /** The character n-gram F-score of the translation against the reference, 0 to 100. */
    public final double score;
    public final int outputTokens;
    public final String engine;
    public final String model;
    public final String appVersion;
    /** When the run ended, as an ISO-8601 instant. */
    public final String time;

    public Measurement(double tokensPerSecond, double firstTokenSeconds, double score, int outputTokens, String engine,
            String model, String appVersion, String time) {
        this.tokensPerSecond = tokensPerSecond;
        this.firstTokenSeconds = firstTokenSeconds;
        this.score = score;
        this.outputTokens = outputTokens;
        this.engine = engine;
        this.model = model;
        this.appVersion = appVersion;
        this.time = time;
    }
}
