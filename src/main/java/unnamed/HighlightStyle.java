package unnamed;

/** How a highlight is drawn: its colour (ARGB) and the opacity of the fill, 0 to 1. */
public final class HighlightStyle {
    public final int color;
    public final float alpha;

    public HighlightStyle(int color, float alpha) {
        this.color = color;
        this.alpha = alpha;
    }
}
