package unnamed;

/** A range with its rank (RankComparator kinds 8 and 9, lowest rank first). */
public final class RankedRange {
    public int rank;
}
