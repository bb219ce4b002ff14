package unnamed;

/**
 * A stored embedding that best matched a query (SignalCache kind 4): its score, its index among
 * the stored vectors, and the query's time; a min-heap orders the matches by score
 * (RankComparator kind 3).
 */
public final class ScoredMatch extends TimedItem {
    public final float score;
    public final int index;

    public ScoredMatch(float score, int index, long timestamp) {
        super(timestamp);
        this.score = score;
        this.index = index;
    }
}
