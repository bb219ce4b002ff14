package unnamed;

/** A result with its relevance (RankComparator kind 4, most relevant first). */
public final class RankedResult {
    public float relevance;
}
