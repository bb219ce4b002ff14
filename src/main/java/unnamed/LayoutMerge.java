package unnamed;

/** A merged layout; unchanged is true when nothing changed and layout is the one merged into. */
public final class LayoutMerge {
    public final LayoutState layout;
    public final boolean unchanged;

    public LayoutMerge(LayoutState layout, boolean unchanged) {
        this.layout = layout;
        this.unchanged = unchanged;
    }
}
