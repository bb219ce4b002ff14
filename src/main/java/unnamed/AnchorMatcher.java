package unnamed;

/** Finds where an annotation's quote stands in a document's source. */
public final class AnchorMatcher {
    /** A run of whitespace; a quote that is only whitespace is never matched. */
    public static final TextPattern PATTERN = new TextPattern("\\s+");

    private AnchorMatcher() {
    }

    /**
     * The block of view whose text holds quote best, judged by how much of prefix and suffix agrees
     * with the text around it (the first block wins a tie); the match is unconfirmed and records
     * sourceSha1. Null when no block holds the quote.
     */
    public static AnchorMatch match(String quote, String prefix, SourceView view, String sourceSha1, String suffix) {
        if (quote == null || PATTERN.regex.replace(quote, "").isEmpty()) {
            return null;
        }
        String before = prefix == null ? "" : prefix;
        String after = suffix == null ? "" : suffix;
        SourceBlock bestBlock = null;
        QuoteMatch best = null;
        for (SourceBlock block : view.textBlocks()) {
            QuoteMatch found = AnchorHelpersKt.findQuote(block.getText(), quote, before, after);
            if (found != null && (best == null || found.getScore() > best.getScore())) {
                best = found;
                bestBlock = block;
            }
        }
        if (best == null) {
            return null;
        }
        return new AnchorMatch(bestBlock.getId(), best.getStart(), best.getEnd(), sourceSha1, false);
    }
}
