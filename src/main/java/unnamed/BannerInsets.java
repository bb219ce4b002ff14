package unnamed;

/**
 * Where the two panes of a split reader stand across the screen, in pixels: the first range is the
 * pane of the focused side, the second the other pane.
 */
public final class BannerInsets {
    public final int firstStart;
    public final int firstEnd;
    public final int secondStart;
    public final int secondEnd;

    public BannerInsets(int firstStart, int firstEnd, int secondStart, int secondEnd) {
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
    }
}
