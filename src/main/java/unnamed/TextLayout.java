package unnamed;

/**
 * Line spacing of the reading view ("readingLineSpacing"). The constant name is what the
 * preferences store.
 */
public enum TextLayout {
    COMPACT(0.5F),
    STANDARD(1.0F),
    RELAXED(2.0F);

    /**
     * Step the block renderer adds to line heights and gaps: a paragraph's line height is
     * (amount * 11 + 18) * scale.
     */
    public final float amount;

    TextLayout(float amount) {
        this.amount = amount;
    }
}
