package unnamed;

/** A quote ranked by its span (RankComparator kind 0, highest rank first). */
public final class QuoteEntry {
    public RankedRange span;
}
