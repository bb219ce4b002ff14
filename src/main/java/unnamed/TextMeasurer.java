package unnamed;

/**
 * Typeface of the reading view's text ("readingTypeface"). The constant name is what the
 * preferences store; the block renderer (PageBlockKt.textAlign) maps ordinals 0 and 1 to the
 * text's font.
 */
public enum TextMeasurer {
    STANDARD,
    SERIF
}
