package unnamed;

/** Where the reader's panel sits while it is not docked. */
public final class PanelMath {
    private PanelMath() {
    }

    /**
     * The room that a panel width pixels wide takes beside the pages, and the width it shows. A
     * collapsed panel takes and shows none; an expanded one shows its width over the pages, so
     * it takes none either.
     */
    public static ValuePair offsetFor(int width, boolean collapsed, boolean expanded) {
        int shown = collapsed ? 0 : width;
        return new ValuePair(expanded ? 0 : shown, shown);
    }
}
