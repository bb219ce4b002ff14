package unnamed;

/** The colours a preview card is drawn in: the accent (ARGB) and whether the card is dark. */
public final class ThemeConfig {
    public final int accentColor;
    public final boolean dark;

    public ThemeConfig(int accentColor, boolean dark) {
        this.accentColor = accentColor;
        this.dark = dark;
    }
}
