package unnamed;

/** How the sidebar overlay is drawn: the scrim colour (ARGB) over the page and the panel's width in dp. */
public final class OverlayStyle {
    public final int scrimColor;
    public final float widthDp;

    public OverlayStyle(int scrimColor, float widthDp) {
        this.scrimColor = scrimColor;
        this.widthDp = widthDp;
    }
}
