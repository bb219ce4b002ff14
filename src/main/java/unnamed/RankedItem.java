package unnamed;

/** An item with an optional rank; a higher rank comes first and items without one go last. */
public final class RankedItem {
    /** The rank; null for none. */
    public final Integer rank;

    public RankedItem(Integer rank) {
        this.rank = rank;
    }
}
