package unnamed;

/** The layout as last built; index is its LinkIndex. */
public final class LayoutSnapshot {
    public final Object index;

    public LayoutSnapshot(Object index) {
        this.index = index;
    }
}
