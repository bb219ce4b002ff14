package unnamed;

/** An item with an optional sort key; items without one go last. */
public final class FloatingItem {
    /** The sort key, larger first; null for none. */
    public final Integer sortKey;

    public FloatingItem(Integer sortKey) {
        this.sortKey = sortKey;
    }
}
