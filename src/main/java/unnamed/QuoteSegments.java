package unnamed;

/**
 * A quote split for rich copies: the opening mark (leading), the passage (body), and the closing
 * mark with the location (trailing). A link goes on the body alone.
 */
public final class QuoteSegments {
    public final QuoteRuns leading;
    public final QuoteRuns body;
    public final QuoteRuns trailing;

    public QuoteSegments(QuoteRuns leading, QuoteRuns body, QuoteRuns trailing) {
        this.leading = leading;
        this.body = body;
        this.trailing = trailing;
    }
}
