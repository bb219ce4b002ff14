package unnamed;

/** A node with an optional weight (RankComparator kind 14, unweighted first). */
public final class WeightedNode {
    public Float weight;
}
