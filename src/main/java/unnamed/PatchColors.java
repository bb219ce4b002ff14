package unnamed;

/** The colors a translation patch brings from the page under it: text (foreground) and background, ARGB. */
public final class PatchColors {
    public final int foreground;
    public final int background;

    public PatchColors(int foreground, int background) {
        this.foreground = foreground;
        this.background = background;
    }
}
