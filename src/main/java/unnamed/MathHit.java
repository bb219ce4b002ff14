package unnamed;

/** One sign of math found in a text, and the text that shows it. */
public final class MathHit {
    public final MathFeature feature;
    public final String text;

    public MathHit(MathFeature feature, String text) {
        this.feature = feature;
        this.text = text;
    }
}
